/*
 * Shows a feed of posts as RecyclerView rows with an avatar, user name, time, title, like count
 * and up to three thumbnails. setData supplies the list and onBindViewHolder delegates to the
 * holder. Because rows are recycled between posts, the holder rebinds every view on each call.
 * Thumbnail taps open PlayerActivity or Big_Image_Activity, a row tap opens DtDetail_Activity, and
 * a like tap goes to the NewIntersat set through setNewIntersat. Click lambdas read
 * data.get(position) when the tap happens, so they see whatever list is current at that moment.
 */
package com.galderio.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.bean.DTListBean;
import com.galderio.bean.ImgsBean;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.view.activity.Big_Image_Activity;
import com.galderio.view.activity.DtDetail_Activity;
import com.galderio.view.activity.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

/*
* 最新说说适配器
* */

public class Fragment_NewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setData is called, so the feed starts with zero rows, and setData does not
     * notify the RecyclerView.
     */
    private List<DTListBean.DataBean> data=new ArrayList<>();
    public void setData(List<DTListBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_NewAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_newadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Fragment_NewAdapterHolder holder1=(Fragment_NewAdapterHolder)holder;
        holder1.showFragment_NewAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Views are found once with findViewById when the holder is created, then reused for every
     * post the holder shows later.
     */
    public class Fragment_NewAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        ImageView new_iv1;
        ImageView new_iv2;
        ImageView new_iv3;
        TextView name_tv;
        TextView time_tv;
        TextView content_tv;
        TextView dz_tv;
        RelativeLayout new_layout;
        ImageView newiv1;
        public Fragment_NewAdapterHolder(@NonNull View itemView) {
            super(itemView);
            new_iv1=   itemView.findViewById(R.id.new_iv1);
            new_iv2=   itemView.findViewById(R.id.new_iv2);
            new_iv3=   itemView.findViewById(R.id.new_iv3);
            head_iv=   itemView.findViewById(R.id.head_iv);
            name_tv=   itemView.findViewById(R.id.name_tv);
            time_tv=   itemView.findViewById(R.id.time_tv);
            content_tv=   itemView.findViewById(R.id.content_tv);
            dz_tv=   itemView.findViewById(R.id.dz_tv);
            new_layout=   itemView.findViewById(R.id.new_layout);
            newiv1=   itemView.findViewById(R.id.newiv1);
        }
        void showFragment_NewAdapterHolder(int position){
            // Resource id 0 clears each slot, so a post with fewer images does not show a previous
            // post's thumbnails in the spare slots.
            new_iv1.setImageResource(0);
            new_iv2.setImageResource(0);
            new_iv3.setImageResource(0);
            new_iv2.setOnClickListener(null);
            new_iv3.setOnClickListener(null);
            // The image section is shown only when the post has at least one image; with none, the
            // whole section is hidden.
            if (data.get(position).getImgs().size()>0){
                // a recycled holder may have hidden these for a post without images
                new_layout.setVisibility(View.VISIBLE);
                new_iv1.setVisibility(View.VISIBLE);
                new_iv2.setVisibility(View.VISIBLE);
                new_iv3.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),data.get(position).getImgs().get(0),new_iv1,6);
                // newiv1 is shown over slot one only for posts of type 2. For other types it is
                // INVISIBLE, so it hides but keeps its space.
                if (data.get(position).getType()==2){
                    newiv1.setVisibility(View.VISIBLE);
                }else {
                    newiv1.setVisibility(View.INVISIBLE);
                }
                // For type 2 the tap opens PlayerActivity with the post's url, and any other type
                // opens the image viewer with the full image list.
                new_iv1.setOnClickListener((View v)->{
                    if (data.get(position).getType()==2){
                        Intent intent=  new Intent(itemView.getContext(),PlayerActivity.class);
                        intent.putExtra("url",data.get(position).getUrl());
                        itemView.getContext().startActivity(intent);
                    }else {
                        // Builds one ImgsBean per image and gives the tapped image bid 1 and the
                        // rest -1, so tapping slot one of three gives 1, -1, -1.
                        ArrayList<ImgsBean> list = new ArrayList<>();

                        for (int i = 0; i < data.get(position).getImgs().size(); i++) {
                            ImgsBean bean = new ImgsBean();
                            bean.setImg(data.get(position).getImgs().get(i));
                            if (i == 0) {
                                bean.setBid(1);
                            } else {
                                bean.setBid(-1);
                            }
                            list.add(bean);
                        }
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", list));
                    }
                });
                // The listeners for the second and third slots, cleared above, are only set when
                // the post has that many images.
                if (data.get(position).getImgs().size()>1){
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),data.get(position).getImgs().get(1),new_iv2,6);
                    new_iv2.setOnClickListener((View v)->{
                        // The list is read again at tap time. If setData has since put a post with
                        // fewer images at this position, the tap returns before opening the viewer
                        // for a slot that post lacks.
                        if (data.get(position).getImgs().size()<2) { return; }
                        ArrayList<ImgsBean> list=new ArrayList<>();

                        for (int i=0;i< data.get(position).getImgs().size();i++){
                            ImgsBean bean=new ImgsBean();
                            bean.setImg( data.get(position).getImgs().get(i));
                            // Same list as for slot one, but here index 1 gets bid 1, so three
                            // images give -1, 1, -1.
                            if (1==i){
                                bean.setBid(1);
                            }else {
                                bean.setBid(-1);
                            }
                            list.add(bean);
                        }
                        itemView.getContext().startActivity(new Intent(itemView.getContext(),Big_Image_Activity.class).putExtra("ImgsBean",list));
                    });
                    if (data.get(position).getImgs().size()>2){
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),data.get(position).getImgs().get(2),new_iv3,6);
                        new_iv3.setOnClickListener((View v)->{
                            // Returns early when the post now at this position has fewer than
                            // three images, and for three images index 2 alone gets bid 1.
                            if (data.get(position).getImgs().size()<3) { return; }
                            ArrayList<ImgsBean> list=new ArrayList<>();

                            for (int i=0;i< data.get(position).getImgs().size();i++){
                                ImgsBean bean=new ImgsBean();
                                bean.setImg( data.get(position).getImgs().get(i));
                                if (2==i){
                                    bean.setBid(1);
                                }else {
                                    bean.setBid(-1);
                                }
                                list.add(bean);
                            }
                            itemView.getContext().startActivity(new Intent(itemView.getContext(),Big_Image_Activity.class).putExtra("ImgsBean",list));
                        });
                    }
                }





            }else {
                // GONE removes the section from the layout as well as hiding it, so a post without
                // images takes no space for it.
                new_layout.setVisibility(View.GONE);
                new_iv1.setVisibility(View.GONE);
                new_iv2.setVisibility(View.GONE);
                new_iv3.setVisibility(View.GONE);
            }

            // Each box is a square one third of the screen width in pixels, using integer
            // division: a 1080 px screen gives 360 by 360, and so does 1081 px. Sizes are set even
            // while hidden, so they are ready when a recycled row shows images again.
            ViewGroup.LayoutParams layoutParams=new_layout.getLayoutParams();
            layoutParams.height= Tools.getScreenWidthPix(itemView.getContext())/3;
            layoutParams.width= Tools.getScreenWidthPix(itemView.getContext())/3;
            new_layout.setLayoutParams(layoutParams);


            // Slots two and three get the same third-of-width square as the container above.
            ViewGroup.LayoutParams layoutParams1=new_iv2.getLayoutParams();
            layoutParams1.height= Tools.getScreenWidthPix(itemView.getContext())/3;
            layoutParams1.width= Tools.getScreenWidthPix(itemView.getContext())/3;
            new_iv2.setLayoutParams(layoutParams1);


            ViewGroup.LayoutParams layoutParams2=new_iv3.getLayoutParams();
            layoutParams2.height= Tools.getScreenWidthPix(itemView.getContext())/3;
            layoutParams2.width= Tools.getScreenWidthPix(itemView.getContext())/3;
            new_iv3.setLayoutParams(layoutParams2);
            /*添加详情点击*/


            itemView.setOnClickListener((View v)->{
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), DtDetail_Activity.class).putExtra("bean", data.get(position)));
            });
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getUser_header_img(),head_iv);
            // Prefixing an empty string turns each value into text, so a numeric value is never
            // taken as a string resource id, and a null field appears as the text null.
            name_tv.setText(""+data.get(position).getUser_name());
            time_tv.setText(""+data.get(position).getCreate_time());
            content_tv.setText(""+data.get(position).getTitle());
            dz_tv.setText(""+data.get(position).getUp_num());

            // Any is_up value other than 1 shows R.mipmap.dianzan, and only 1 shows
            // R.mipmap.dianzan_xz.
            if (data.get(position).getIs_up() != 1){
                Drawable drawable= itemView.getResources().getDrawable(R.mipmap.dianzan);
                // setCompoundDrawables draws using the bounds already on the drawable, so the
                // bounds are set first; without them the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(drawable,null,null,null);
            }else {
                Drawable drawable= itemView.getResources().getDrawable(R.mipmap.dianzan_xz);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    dz_tv.setCompoundDrawables(drawable,null,null,null);

            }
            // The like tap reports only the position. This adapter never changes is_up or up_num
            // itself, so any visible change depends on the listener updating the data and
            // refreshing the row. The listener must be set before the first tap.
            dz_tv.setOnClickListener((View v)->{
                    newIntersat.onclick(position);
            });

        }
    }
    public interface  NewIntersat{
        void onclick(int position);
    }
    NewIntersat newIntersat;

    public void setNewIntersat(NewIntersat newIntersat) {
        this.newIntersat = newIntersat;
    }
}
