/*
 * Lists course models as title-and-icon rows from courese_list and loads each icon with Glide. A
 * tap stores that row's model in the static Common.currentCourse and then opens CourseSubCategory,
 * so the selection travels through shared static state rather than through the Intent.
 * didTapButton is a separate helper that plays the bounce animation on an image it is given.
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
import com.valrovan.CourseSubCategory;
import com.valrovan.Models.CourseModel;
import com.valrovan.R;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseModelViewHolder> {

    List<CourseModel> list;
    Context context;

    public CourseAdapter(List<CourseModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
   public CourseModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.courese_list, parent, false);
        return new CourseModelViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final CourseModelViewHolder holder, int position) {
        final CourseModel model = list.get(position);
        holder.notesName.setText(model.getTitle());
        // Glide loads the icon asynchronously; calling into on a recycled ImageView replaces any
        // load still pending for it, so an old icon does not land in a reused row.
        Glide.with(context).load(model.getIcon()).into(holder.notesImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.currentCourse = null;
                // Set before startActivity so the static field already holds this row's model when
                // the next screen starts.
                Common.currentCourse = model;

                context.startActivity(new Intent(context, CourseSubCategory.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void didTapButton(View view,ImageView courseimage) {
        // Loads a new Animation from R.anim.bounce on every call and gives it MyBounceInterpolator
        // before starting it on courseimage.
        final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);

        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        courseimage.startAnimation(myAnim);
    }


    public  class CourseModelViewHolder extends RecyclerView.ViewHolder {

        public TextView notesName,listCourseModelName;
        public ImageView notesImage,addToCart;

        public CourseModelViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the title and image views are looked up, and these are the two that binding
            // writes to.
            notesName = itemView.findViewById(R.id.grid_name);
            notesImage = itemView.findViewById(R.id.grid_image);




        }
    }
}
