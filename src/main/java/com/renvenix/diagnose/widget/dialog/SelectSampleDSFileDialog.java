/*
 * Shows a list of sample data files in a dialog and reports the tapped row's position to a
 * registered callback. The constructor inflates the list layout, hides the three standard buttons
 * and attaches an adapter that reads the file vector for each row. Ordinary dismiss() calls are
 * ignored until bCanDismiss is set, which happens on a row tap or any key press. ForcDismiss
 * closes the dialog regardless of the flag.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.x431.diag.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * 
 * 选择示波文件对话框
 *
 */
public class SelectSampleDSFileDialog extends BaseDialog {

	private Context mcontext;
	private View mContentView = null;
	/**
	 * The field initializers declared below run right after super(context) and before this body,
	 * so the assignments here are not overwritten.
	 */
	public SelectSampleDSFileDialog(Context context, Vector<SampleDSUtils.SampleDSFileInfo> arFileInfo) {
		super(context);
		mcontext = context;
		setTitle(R.string.title_choice_sample_ds);
    	inflater = LayoutInflater.from(context);
		mContentView = inflater.inflate(R.layout.select_sample_ds_file_info, null);
		listView = (ListView)mContentView.findViewById(R.id.lv_select_sample_ds_file_file);
		arSampleFileInfo = arFileInfo;		
		mAdapter = new SampleDSFileInfoAdapter();
		listView.setAdapter(mAdapter);
        findViewById(R.id.button1).setVisibility(View.GONE);
        findViewById(R.id.button2).setVisibility(View.GONE);
        findViewById(R.id.button3).setVisibility(View.GONE);

	}

	private boolean bCanDismiss = false;
    private LayoutInflater inflater;  
	private Vector<SampleDSUtils.SampleDSFileInfo> arSampleFileInfo = null;
	private ListView listView;
	private SampleDSFileInfoAdapter mAdapter;
	private SelectItemCallBack itemCallBack = null;



	
	@Override
	public View createContentView() {
	    return mContentView;
	}

	private class SampleDSFileInfoAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// An absent vector gives an empty list rather than an exception.
			return arSampleFileInfo!=null?arSampleFileInfo.size():0;
		}

		@Override
		public Object getItem(int position) {
			return arSampleFileInfo!=null&&arSampleFileInfo.size()>position?arSampleFileInfo.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_list_sample_ds_file_info, null);
				holder.tv_file_name = (TextView) convertView.findViewById(R.id.tv_file_name);
				holder.tv_title_info =(TextView) convertView.findViewById(R.id.tv_title_info);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The row text is set on every bind because convertView may be a recycled row from
			// another position.
			SampleDSUtils.SampleDSFileInfo vi = arSampleFileInfo.get(position);
			holder.tv_file_name.setText(vi.getFilename());
			// A missing model, year or system name is replaced by a fixed placeholder word. For
			// example, soft name S, an empty model, year 2015 and system ABS give
			// S/Model/2015/ABS.
			String text1 = vi.getVehicleSoftname()+"/"+(TextUtils.isEmpty(vi.getModel())?"Model":vi.getModel())+
					"/"+(TextUtils.isEmpty(vi.getYear())?"Year":vi.getYear())+"/"+(TextUtils.isEmpty(vi.getSysName())?"SysName":vi.getSysName());
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// getCreateDate is passed to Date(long), so it is read as milliseconds since the
			// epoch.
			String monitorDate = dateFormat.format(new Date(vi.getCreateDate()));
			holder.tv_time.setText(monitorDate);
			holder.tv_title_info.setText(text1);

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The callback runs before the dialog closes, using the position captured when
					// this row was bound.
					if(itemCallBack!=null)
						itemCallBack.onSelectItem(position);
					// Opens the gate in the overridden dismiss(), so the call below actually
					// closes the dialog.
					bCanDismiss = true;
					dismiss();
				}

			});
			return convertView;
		}
		class ViewHolder{
			TextView tv_file_name;
			TextView tv_title_info;
			TextView tv_time;
			
		}

	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, unlocks dismissal before the base key handling runs.
        bCanDismiss = true;
        return super.onKeyDown(keyCode, event);
    }
    public interface SelectItemCallBack{
		void onSelectItem(int position);
	}

	public void setSelectItemCallBack(SelectItemCallBack mSelectItemCallBack){
    	itemCallBack = mSelectItemCallBack;
	}


    public void ForcDismiss(){
        super.dismiss();
    }
    @Override
    public void dismiss() {
        // Without the flag the call is dropped, so outside code cannot close the dialog until a
        // row is tapped or a key is pressed.
        if (bCanDismiss) {
            super.dismiss();
        }
    }
}
