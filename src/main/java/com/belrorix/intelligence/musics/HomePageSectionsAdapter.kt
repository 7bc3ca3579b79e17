/*
 * Outer vertical list of home-feed sections. Each row shows a section title and hosts a horizontal
 * RecyclerView whose HomeGridAdapter receives that section's items. The secondary constructor
 * stores a HomeActivity in activity. Callers replace sections and then notify the adapter
 * themselves.
 */
package com.belrorix.intelligence.musics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.databinding.ItemHomePageSectionBinding
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import homefeed.Section

class HomePageSectionsAdapter() : RecyclerView.Adapter<HomePageSectionsAdapter.HomePageSectionViewHolder>() {
    /**
     * Empty until the home data arrives.
     */
    var sections: List<Section> = emptyList()
    var activity: HomeActivity? = null

    constructor(activity: HomeActivity) : this() {
        this.activity = activity
    }
    inner class HomePageSectionViewHolder(val binding: ItemHomePageSectionBinding) : RecyclerView.ViewHolder(binding.root)
    override fun getItemCount()= sections.size
    override fun onBindViewHolder(holder: HomePageSectionViewHolder, position: Int) {
        val item = sections[position]
        holder.binding.apply {
            title.text = item.title
            val layoutManager = LinearLayoutManager(
                holder.itemView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            itemRecycler.layoutManager=layoutManager
            // A new LinearLayoutManager and HomeGridAdapter are created on every bind, so a
            // recycled row drops its previous inner adapter and scroll position. Each grid reports
            // clicks through a ClickActionHandler2 built from this adapter and 0.
            val gridAdapter = HomeGridAdapter(ClickActionHandler2(this@HomePageSectionsAdapter, 0))
            itemRecycler.adapter=gridAdapter
            // items is assigned before notifyDataSetChanged, so the inner list draws the new
            // section's cards.
            gridAdapter.items=item.items
            gridAdapter.notifyDataSetChanged()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePageSectionViewHolder {
        return HomePageSectionViewHolder(ItemHomePageSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
