/*
 * RecyclerView adapter that shows MoodAndGenre items in rows inflated from
 * ItemMoodAndGenresBinding. Each row shows the item's title and one of eight cover drawables. The
 * cover is chosen by position, not by item content, so the images repeat every eight rows. Each
 * row's click listener is an L1LlL11_2 built from the adapter, the item and 2.
 */
package com.belrorix.intelligence.musics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.L1LlL11_2
import com.belrorix.intelligence.musics.databinding.ItemMoodAndGenresBinding
import home.MoodAndGenre

class MoodAndGenresAdapter constructor(val homeActivity: BasicView) : RecyclerView.Adapter<MoodAndGenresAdapter.MoodAndGenresViewHolder>() {
    /**
     * Returns homeActivity, which the constructor requires to be non-null.
     */
    val activity: BasicView? get() = homeActivity
    /**
     * Assigning a new list does not notify the adapter, so callers must call a notify method
     * afterwards.
     */
    var items: List<MoodAndGenre> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodAndGenresViewHolder {
        val binding = ItemMoodAndGenresBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoodAndGenresViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MoodAndGenresViewHolder, position: Int) {
        val item = items[position]

        // For example, position 10 gives 10 % 8 = 2, which shows img_moods_moment_7. The cases 0
        // to 7 cover every possible remainder.
        when (position % 8) {
            0 -> holder.binding.coverImage.setImageResource(R.drawable.img_moods_moment_1)
            1 -> holder.binding.coverImage.setImageResource(R.drawable.img_moods_moment_8)
            2 -> holder.binding.coverImage.setImageResource(R.drawable.img_moods_moment_7)
            3 -> holder.binding.coverImage.setImageResource(R.drawable.img_mood_moment_3)
            4 -> holder.binding.coverImage.setImageResource(R.drawable.img_mood_moment_4)
            5 -> holder.binding.coverImage.setImageResource(R.drawable.img_moods_moment_6)
            6 -> holder.binding.coverImage.setImageResource(R.drawable.img_moods_moment_5)
            7 -> holder.binding.coverImage.setImageResource(R.drawable.img_mood_moment_2)
        }
        holder.binding.titleText.text = item.title
        holder.binding.contentLayout.setOnClickListener(
                        L1LlL11_2(
                                this@MoodAndGenresAdapter,
                                item,
                                2
                        )
        );
    }

    /**
     * Inner so that it can reach the adapter. It uses binding.rootLayout as the item view.
     */
    inner class MoodAndGenresViewHolder constructor(val binding: ItemMoodAndGenresBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
