/*
 * Lists subcategory models as rows from courese_subject_list, each with a title, a Glide-loaded
 * icon and a price. A tap stores that row's model in the static Common.currentSubject and then
 * starts CourseDetails, so the chosen subject reaches the next screen through shared static state
 * rather than Intent extras. didTapButton separately plays the bounce animation on a given image.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovan.Common.Common;
import com.valrovan.Common.MyBounceInterpolator;
import com.valrovan.CourseDetails;
import com.valrovan.Models.SubcategoryModel;
import com.valrovan.R;

import java.util.List;

public class CourseSubjectAdapter extends RecyclerView.Adapter<CourseSubjectAdapter.CourseModelViewHolder> {
    List<SubcategoryModel> list;
    Context context;

    public CourseSubjectAdapter(List<SubcategoryModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public CourseModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.courese_subject_list, parent, false);
        return new CourseModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseModelViewHolder holder, int position) {
        final SubcategoryModel model = list.get(position);
        holder.notesName.setText(model.getTitle());
        Glide.with(context).load(model.getIcon()).into(holder.notesImage);
        // The price is displayed exactly as the model returns it, with no currency or number
        // formatting.
        holder.price.setText(model.getPrice());
        // A new listener is made on each bind and captures this position's model, so a recycled
        // row opens the subject it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.currentSubject = null;
                // Set before startActivity so Common.currentSubject already holds the tapped model
                // when CourseDetails starts.
                Common.currentSubject = model;
                Intent intent = new Intent(context, CourseDetails.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void didTapButton(View view, ImageView courseimage) {
        // Same bounce setup as in CourseAdapter: a fresh animation on each call, with
        // MyBounceInterpolator(0.2, 20).
        final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        courseimage.startAnimation(myAnim);
    }


    public class CourseModelViewHolder extends RecyclerView.ViewHolder {

        public TextView notesName,price;
        public ImageView notesImage;

        public CourseModelViewHolder(@NonNull View itemView) {
            super(itemView);
            notesName = itemView.findViewById(R.id.grid_name);
            notesImage = itemView.findViewById(R.id.grid_image);
            // Binding writes to these three views, which map to grid_name, grid_image and
            // grid_price.
            price = itemView.findViewById(R.id.grid_price);

        }
    }
}
