/*
 * Lists fee records from pay_fee_layout with amount, order number and course name. Tapping a row
 * publishes its model in the static Common.currentFee, logs its course id and starts
 * CourseDetailsForUpdate.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovan.Common.Common;
import com.valrovan.CourseDetailsForUpdate;
import com.valrovan.Models.PayfeeModel;
import com.valrovan.R;

import java.util.List;

public class PayFeeAdapter extends RecyclerView.Adapter<PayFeeAdapter.Orderhistory_ViewHolder> {
    List<PayfeeModel> list;
    Context context;

    public PayFeeAdapter(List<PayfeeModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Orderhistory_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_fee_layout, parent, false);
        return new Orderhistory_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Orderhistory_ViewHolder holder, int position) {
        final PayfeeModel modal = list.get(position);
        // Amount, order number and course name are passed to setText as the model returns them,
        // with no formatting.
        holder.amount.setText(modal.getAmount());
        holder.orderId.setText(modal.getOrdernumber());
        holder.courseName.setText(modal.getCoursename());

        // Re-created on every bind so the listener refers to the model now shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CourseDetailsForUpdate reads the tapped fee from the static Common.currentFee.
                // It must be assigned before startActivity.
                Common.currentFee = null;
                Common.currentFee = modal;
                // Logs the course id at info level under the tag IDDD each time a row is tapped.
                Log.i("IDDD",Common.currentFee.getCourseid());
                context.startActivity(new Intent(context, CourseDetailsForUpdate.class));
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class Orderhistory_ViewHolder extends RecyclerView.ViewHolder {

        TextView amount,courseName,orderId;

        public Orderhistory_ViewHolder(@NonNull View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            courseName = itemView.findViewById(R.id.courseName);
            // orderId is bound to the view with id orderNumber, so the layout must define that id.
            orderId = itemView.findViewById(R.id.orderNumber);
        }
    }
}
