/*
 * Shows location models as name-and-description rows from locations_item. Tapping a row puts its
 * model into the static Common.currentLocation and then starts MapActivity, handing the selection
 * over through that shared field rather than the Intent.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovan.Common.Common;
import com.valrovan.MapActivity;
import com.valrovan.Models.LocationsModel;
import com.valrovan.R;

import java.util.List;

public class LocationsAdapters extends RecyclerView.Adapter<LocationsAdapters.LoacationsViewHolder> {
    List<LocationsModel> list;
    Context context;

    public LocationsAdapters(List<LocationsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public LoacationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.locations_item, parent, false);
        return new LoacationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoacationsViewHolder holder, final int position) {

        final LocationsModel modal = list.get(position);

        // Name and description are shown as stored, without trimming or case changes.
        holder.name.setText(modal.getLocation());

        holder.dsc.setText(modal.getDescriptions());


        // The listener is replaced on every bind and captures this row's model, so after recycling
        // a tap opens the location the row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.currentLocation = null;
                // Assigned before startActivity so the field already holds this location when
                // MapActivity starts.
                Common.currentLocation = modal;
                context.startActivity(new Intent(context,MapActivity.class));
            }
        });



    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the two TextViews of a row for reuse across binds.
     */
    class LoacationsViewHolder extends RecyclerView.ViewHolder {

        TextView name ;
        TextView dsc ;
        public LoacationsViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            dsc = itemView.findViewById(R.id.dsc);
        }
    }
}
