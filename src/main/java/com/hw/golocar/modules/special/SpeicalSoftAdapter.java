/*
 * Shows SoftInfo entries in a RecyclerView, one row per entry, with the soft name, an icon chosen
 * from the soft id, and a click that reports the row position to an OnClickListener. setSoftList
 * replaces the contents without notifying the RecyclerView, so callers must trigger the refresh
 * themselves. Each row holder binds its views with ButterKnife when it is created.
 */
package com.hw.golocar.modules.special;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hw.golocar.R;
import com.hw.golocar.modules.softDownload.SoftInfo;

import java.util.List;

public class SpeicalSoftAdapter extends RecyclerView.Adapter<SpeicalSoftAdapter.SViewHolder> {
    /**
     * The constructor stores the caller's list reference, so setSoftList clears and refills that
     * same list object, and the caller sees the change. It must be non-null by the time
     * getItemCount runs.
     */
    List<SoftInfo> softList;
    OnClickListener mOnClick;

    public SpeicalSoftAdapter(List<SoftInfo> softLists,OnClickListener onClick){
        softList = softLists;
        mOnClick = onClick;
    }

    /**
     * With an existing list, the new items are copied into it; only when no list is held is the
     * given list adopted directly.
     */
    public void setSoftList(List<SoftInfo> softList) {
        if (this.softList != null) {
            this.softList.clear();
            this.softList.addAll(softList);
        } else {
            this.softList = softList;
        }
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speicalsoft,parent,false);
        return new SViewHolder(view);
    }

    /**
     * The click listener is replaced on each bind and reports the position passed to this call. A
     * null listener makes clicks do nothing.
     */
    @Override
    public void onBindViewHolder(SpeicalSoftAdapter.SViewHolder holder, int position) {
        holder.name.setText(softList.get(position).getSoftName());
        holder.rlroot.setOnClickListener(view->{
            if(mOnClick!=null){
                mOnClick.onClickItem(position);
            }
        });
        // Every branch, including the default, sets an icon, so a recycled holder never keeps the
        // previous row's image. Any id not listed gets ic_s_default.
        switch (softList.get(position).getSoftId()){
            case 82472:holder.ic.setImageResource(R.mipmap.ic_s_erg);
                break;
            case 82473:holder.ic.setImageResource(R.mipmap.ic_s_afs);
                break;
            case 82501:holder.ic.setImageResource(R.mipmap.ic_s_ets);
                break;
            case 82502:holder.ic.setImageResource(R.mipmap.ic_s_bms);
                break;
            case 82503:holder.ic.setImageResource(R.mipmap.ic_s_gearbox);
                break;
            case 82504:holder.ic.setImageResource(R.mipmap.ic_s_sun);
                break;
            case 82505:holder.ic.setImageResource(R.mipmap.ic_s_sas);
                break;
            case 82507:holder.ic.setImageResource(R.mipmap.ic_s_injec);
                break;
            case 82508:holder.ic.setImageResource(R.mipmap.ic_s_brake);
                break;
            case 82509:holder.ic.setImageResource(R.mipmap.ic_s_dpf);
                break;
            case 82510:holder.ic.setImageResource(R.mipmap.ic_s_tpms);
                break;
            case 82511:holder.ic.setImageResource(R.mipmap.ic_s_oil);
                break;
            case 82512:holder.ic.setImageResource(R.mipmap.ic_s_abs);
                break;
            case 82513:holder.ic.setImageResource(R.mipmap.ic_s_sus);
                break;
            case 82514:holder.ic.setImageResource(R.mipmap.ic_s_immo);
                break;
            default:holder.ic.setImageResource(R.mipmap.ic_s_default);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return softList.size();
    }

    /**
     * Binding runs in the constructor, so the three fields are set before onBindViewHolder first
     * uses them.
     */
    class SViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.root)
        RelativeLayout rlroot;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_ic)
        ImageView ic;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    interface OnClickListener{
        void onClickItem(int position);
    }
}
