/*
 * Shows order history rows from order_history with quantity, amount, payment mode and order
 * number. The rows are display-only: no click handling is attached, and nothing is written to
 * shared state.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovan.Models.GetallorderModel;
import com.valrovan.R;

import java.util.List;

public class Order_historyAdapter extends RecyclerView.Adapter<Order_historyAdapter.Orderhistory_ViewHolder> {

    Context context;
    List<GetallorderModel> list;

    public Order_historyAdapter(List<GetallorderModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Orderhistory_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history, parent, false);
        return new Orderhistory_ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Orderhistory_ViewHolder holder, int position) {
        final GetallorderModel modal = list.get(position);
        // Labels are built by string concatenation, e.g. quantity 3 and total 450 show as "Qty: 3"
        // and "₹450". If either getter returns a null object, the concatenation shows the word
        // null.
        holder.qty.setText("Qty: "+modal.getQty());
        holder.amount.setText("₹"+modal.getTotal_amount());
        // Payment mode and order number are shown exactly as the model holds them.
        holder.mode.setText(modal.getPayment_mode());
        holder.orderId.setText(modal.getOrdernumber());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Orderhistory_ViewHolder extends RecyclerView.ViewHolder {

        TextView qty,amount,orderId,mode;

        public Orderhistory_ViewHolder(@NonNull View itemView) {
            super(itemView);
            qty = itemView.findViewById(R.id.itemQty);
            amount = itemView.findViewById(R.id.amount);
            // Binding relies on these four ids existing in order_history; a missing id leaves the
            // field null, and setText on it then throws.
            orderId = itemView.findViewById(R.id.orderId);
            mode = itemView.findViewById(R.id.mode);
        }
    }
}
