/*
 * Shows other-service requests from other_services_request: the service type in upper case, a
 * status coloured by its value, and a formatted request date. Each bind resets the date before
 * filling it, so a recycled row never keeps a previous request's date. The status colour is set on
 * every branch for the same reason.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovan.Models.OtherRequestModel;
import com.valrovan.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OtherRequestadapter extends RecyclerView.Adapter<OtherRequestadapter.OtherViewHolder> {
    List<OtherRequestModel> list;
    Context context;

    public OtherRequestadapter(List<OtherRequestModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public OtherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_services_request, parent, false);
        return new OtherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherViewHolder holder, int position) {
        final OtherRequestModel model = list.get(position);
        // toUpperCase requires getServicetype to be non-null; getStatus must be non-null too,
        // since it is lower-cased below.
        holder.servicetype.setText(model.getServicetype().toUpperCase());

        holder.status.setText(model.getStatus());

        // Status is matched ignoring case. Other values take the row's plain text colour.
        if (model.getStatus().toLowerCase().equals("pending")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (model.getStatus().toLowerCase().equals("complete")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.status.setTextColor(holder.servicetype.getTextColors());
        }
        // getAddon must be non-null. The literal text "null" means there is no date, and the date
        // field is then left empty.
        holder.date.setText("");
        if(!model.getAddon().equals("null")){
            // Parsing is lenient by default, so "2019-02-30" rolls over to 2 March 2019 rather
            // than failing.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

            DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            // Only the first ten characters are parsed, e.g. "2019-03-05T08:00:00" becomes
            // "2019-03-05" and shows as "05 Mar 2019". Text shorter than ten characters throws
            // StringIndexOutOfBoundsException, which is not caught here.
            String inputText = model.getAddon().substring(0,10);
            Date date = null;
            try {
                date = inputFormat.parse(inputText);
                String outputText = outputFormat.format(date);

                holder.date.setText(outputText);
            } catch (ParseException e) {
                // On a parse failure the date field stays empty.
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the status, service type and date views, using the ids status, serType and date.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView status,
                servicetype, date;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);


            status = itemView.findViewById(R.id.status);
            servicetype = itemView.findViewById(R.id.serType);
            date = itemView.findViewById(R.id.date);
        }


    }
}
