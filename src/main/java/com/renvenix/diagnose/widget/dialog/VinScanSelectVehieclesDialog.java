/*
 * Dialog that shows car icons in a grid for choosing a vehicle after a VIN scan. The title string
 * depends on the cloud-diagnose flag, the bottom button area is hidden, and grid clicks go
 * straight to the listener the caller supplies.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvenix.diagnose.Activity.diagnose.adapter.CarIconAdapter;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import java.util.List;

public class VinScanSelectVehieclesDialog extends BaseDialog {

	private View mContentView = null;
	Context mContext = null;
	private GridView vinscanGridView;

	public VinScanSelectVehieclesDialog(Context context,List<CarIcon> data,AdapterView.OnItemClickListener listener) {
		super(context);
		mContext = context;
		// The flag is read once at construction, so a dialog built before the flag changes keeps
		// its old title.
		if(DiagnoseConstants.isCloudDiagnose){
			setTitle(R.string.cloud_vin_select);
		}else{
			setTitle(R.string.vin_select);
		}

		mContentView = LayoutInflater.from(context).inflate(R.layout.vinscan_car_select, null);
		// With the bottom layout hidden, a grid item click is the dialog's only selection path,
		// and the caller's listener has to close the dialog itself.
		setBottomLayoutGone();


		vinscanGridView = (GridView)mContentView.findViewById(R.id.gridview);
		CarIconAdapter adapter = new CarIconAdapter(context);
		// Data is loaded into the adapter before it is attached to the grid, so the first layout
		// already has all the icons.
		adapter.refresh(data);
		vinscanGridView.setAdapter(adapter);
		vinscanGridView.setOnItemClickListener(listener);
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
	@Override
	public View createContentView() {
		return mContentView;
	}



}
