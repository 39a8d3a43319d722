/*
 * Turns a list of air-ticket request models into RecyclerView rows built from
 * air_ticket_layout_view. onCreateViewHolder inflates a row and wraps it in
 * TicketRequestViewHolder, which looks up the seven TextViews once. onBindViewHolder then fills
 * them from the model at that position, colours the status and reformats the departure and return
 * dates. The adapter keeps the list object it was given, not a copy. Binding and getItemCount read
 * its current contents, so a change to that list needs a notify call on the adapter before the
 * rows update.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovan.Models.AirtTicketRequestModel;
import com.valrovan.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AitTicketAdapter extends RecyclerView.Adapter<AitTicketAdapter.TicketRequestViewHolder> {
    /**
     * The same list object the caller passed in, read by position in onBindViewHolder and by size
     * in getItemCount.
     */
    List<AirtTicketRequestModel> list;
    Context context;

    public AitTicketAdapter(List<AirtTicketRequestModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public TicketRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.air_ticket_layout_view, parent, false);
        return new TicketRequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketRequestViewHolder holder, int position) {
        final AirtTicketRequestModel modal = list.get(position);
        // toUpperCase is called on origin, trip and destination, so each of them must be non-null;
        // traveller and status are shown as stored.
        holder.from.setText(modal.getFlightfrom().toUpperCase());
        holder.way.setText(modal.getTrip().toUpperCase());
        holder.to.setText(modal.getDestination().toUpperCase());
        holder.passanger.setText(modal.getTraveller());
        holder.status.setText(modal.getReqstatus());

        // Status is matched ignoring case. Any other status takes the row's plain text colour, so a
        // recycled row drops the colour from its last binding.
        if (modal.getReqstatus().toLowerCase().equals("pending")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (modal.getReqstatus().toLowerCase().equals("complete")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.status.setTextColor(holder.passanger.getTextColors());
        }


        // Converts "dd-MM-yyyy" to "dd MMM yyyy" using the default locale, e.g. "05-03-2019"
        // becomes "05 Mar 2019". A null or empty date leaves the field empty. A parse failure
        // is only logged and leaves it empty too.
        holder.fromdate.setText("");
        if (modal.getDepart() != null && !modal.getDepart().equals("")){
            // SimpleDateFormat parses leniently by default, so an out-of-range day rolls over,
            // e.g. "32-01-2019" is read as 1 February 2019 and shows as "01 Feb 2019".
            DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");

            DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            String inputText = modal.getDepart();
            String outputText = null;


            try {
                Date date = inputFormat.parse(inputText);
                outputText = outputFormat.format(date);
                holder.fromdate.setText(outputText);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.toDate.setText("");
        // The return date follows the same rules as the departure date and fills toDate.
        if (modal.getReturndate() != null && !modal.getReturndate().equals("")){
            DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");

            DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            String inputText = modal.getReturndate();
            String outputText = null;


            try {
                Date date = inputFormat.parse(inputText);
                outputText = outputFormat.format(date);
                holder.toDate.setText(outputText);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's TextViews so each rebind reuses them instead of searching the view tree
     * again.
     */
    class TicketRequestViewHolder extends RecyclerView.ViewHolder{

        TextView from,fromdate,to,toDate,way,passanger,status;

        public TicketRequestViewHolder(@NonNull View itemView) {
            super(itemView);
            from = itemView.findViewById(R.id.from);
            fromdate = itemView.findViewById(R.id.fromdate);
            to = itemView.findViewById(R.id.to);
            toDate = itemView.findViewById(R.id.toDate);
            way = itemView.findViewById(R.id.way);
            passanger = itemView.findViewById(R.id.passanger);
            status = itemView.findViewById(R.id.status);
        }
    }
}
