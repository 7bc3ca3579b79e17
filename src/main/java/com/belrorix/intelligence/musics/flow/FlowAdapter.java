/*
 * RecyclerView adapter over a list of FlowItem objects, where each row shows the item's title. A
 * click on the row goes to an L1LlL11_2 listener built with this adapter and the item. A click on
 * the row's action view goes to an ActionClickListener built with the row position.
 */
package com.belrorix.intelligence.musics.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.L1LlL11_2;

import java.util.ArrayList;

import flowlist.ActionClickListener;
import flowlist.FlowItem;
import flowlist.FlowViewHolder;
import flowlist.OnFlowItemClickListener;

public class FlowAdapter extends RecyclerView.Adapter {

	public OnFlowItemClickListener itemClickListener;

	/**
	 * Must be assigned before the list is shown, because getItemCount dereferences it.
	 */
	public ArrayList items;

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {

		FlowViewHolder holder = (FlowViewHolder)_holder;
		FlowItem flow = (FlowItem)items.get(position);
		holder.title.setText(flow.title);

		L1LlL11_2 adapter = new L1LlL11_2(this, flow, 19);
		holder.itemView.setOnClickListener(adapter);
		// The position is captured at bind time, so the list must be notified of changes for it to
		// stay current.
		ActionClickListener listener = new ActionClickListener(this, position);
		holder.actionView.setOnClickListener(listener);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		Context context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(2131427409, parent, false);
		return new FlowViewHolder(view);
	}

	public void setOnItemClickListener(OnFlowItemClickListener listener) {
		this.itemClickListener = listener;
	}
}
