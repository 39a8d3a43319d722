/*
 * Shows notification models as rows from notification_layout with a title, a message and a
 * formatted date. onBindViewHolder copies title and message, then turns the addon timestamp into a
 * short date. The list passed to the constructor is the one read on every bind and count.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovan.Models.NotificationsModel;
import com.valrovan.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationView> {
    List<NotificationsModel> list;
    Context context;

    public NotificationAdapter(List<NotificationsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout, parent, false);
        return new NotificationView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationView holder, int position) {
        final NotificationsModel notificationsModel = list.get(position);
        holder.title.setText(notificationsModel.getTitle());
        holder.msg.setText(notificationsModel.getMessage());
        // getAddon must be non-null. The literal text "null" marks a notification without a date,
        // and the date field is then left empty.
        holder.date.setText("");
        if(!notificationsModel.getAddon().equals("null")){
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

            DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            // Keeps the first ten characters, the date part of a timestamp, e.g. "2019-03-05
            // 10:20:00" becomes "2019-03-05" and shows as "05 Mar 2019". A value shorter than ten
            // characters throws StringIndexOutOfBoundsException, which the ParseException handler
            // does not catch.
            String inputText = notificationsModel.getAddon().substring(0,10);
            Date date = null;
            try {
                date = inputFormat.parse(inputText);
                String outputText = outputFormat.format(date);

                holder.date.setText(outputText);
            } catch (ParseException e) {
                // A parse failure is only logged, and the date field stays empty from the reset
                // above.
                e.printStackTrace();
            }
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NotificationView extends RecyclerView.ViewHolder {
        TextView title,msg,date;
        /**
         * Looks up title, message and date once, using the ids titleT, msg and date.
         */
        public NotificationView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.titleT);
            msg = itemView.findViewById(R.id.msg);
            date = itemView.findViewById(R.id.date);

        }
    }
}
