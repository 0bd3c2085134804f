/*
 * Checks the device's secure element against a licence lookup before diagnosis may start, as one
 * link in a chain of start steps. diagnoseStart shows a loading dialog, then a worker thread reads
 * secure-element information from the current device, sends its licence bytes to
 * VinListDownloadLogic.getLicense, and writes the returned authentication data back to the device.
 * Results reach the thread that built the object through mHandler. Each failure becomes a message
 * that dismisses the loading dialog and opens a confirm dialog reporting diagnoseStartFailed;
 * success reports diagnoseStartSuccessfully. Both pass this object and the link stored by setNext,
 * so diagnoseInit must run before diagnoseStart.
 */
package com.renvenix.diagnose.Activity.diagnose.assist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvenix.diagnose.utils.VinListDownloadLogic;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic;
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogicCallback;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.downloadbin.DownloadBinUpdate;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.MLog;
import com.renvenix.x431.diag.R;

import org.bouncycastle.util.Arrays;

public class CarGeniusDiagnoseEdgeLogic implements IDiagnoseEdgeLogic
{
	private static final String TAG = CarGeniusDiagnoseEdgeLogic.class
			.getSimpleName();
	private Context mContext;

	/**
	 * The what codes of mHandler; each _WITH_CODE variant carries a device or server status in
	 * msg.obj, which is appended to the formatted message text.
	 */
	private final int MESSAGE_BIND_MCU_AND_SE_FAIL = 0;
	private final int MESSAGE_GET_SE_INFORMATION_FAIL = 1;
	private final int MESSAGE_GET_SE_INFORMATION_FAIL_WITH_CODE = 5;
	private final int MESSAGE_GET_LICENSE_FAIL = 2;
	private final int MESSAGE_GET_LICENSE_FAIL_WITH_CODE = 3;
	private final int MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL = 4;
	private final int MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_WITH_CODE = 6;

	/**
	 * Built with no Looper argument, so the Handler binds to the looper of the thread that
	 * constructs this object, and the dialogs and callbacks run on that thread.
	 */
	private Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case MESSAGE_BIND_MCU_AND_SE_FAIL:
					LoadDialog.dismiss(mContext);
					failMessageDialog(R.string.custom_diaglog_title,
							mContext.getString(R.string.vci_mcu_se_failed));
					break;
				case MESSAGE_GET_SE_INFORMATION_FAIL:
					LoadDialog.dismiss(mContext);
					// The variants without a code fill the format placeholder with an empty
					// string.
					failMessageDialog(
							R.string.custom_diaglog_title,
							String.format(
									mContext.getString(R.string.vci_get_license_failed),
									""));
					break;

				case MESSAGE_GET_LICENSE_FAIL:
					LoadDialog.dismiss(mContext);
					failMessageDialog(
							R.string.custom_diaglog_title,
							String.format(
									mContext.getString(R.string.vci_get_control_information_failed),
									""));
					break;

				case MESSAGE_GET_LICENSE_FAIL_WITH_CODE:
					LoadDialog.dismiss(mContext);
					failMessageDialog(
							R.string.custom_diaglog_title,
							String.format(
									mContext.getString(R.string.vci_get_control_information_failed),
									"" 
											+ msg.obj));
					break;
				case MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL:
					LoadDialog.dismiss(mContext);
					failMessageDialog(
							R.string.custom_diaglog_title,
							String.format(
									mContext.getString(R.string.vci_set_control_information_failed),
									""));
					break;
				case MESSAGE_GET_SE_INFORMATION_FAIL_WITH_CODE:
					LoadDialog.dismiss(mContext);
					failMessageDialog(
							R.string.custom_diaglog_title,
							String.format(
									mContext.getString(R.string.vci_get_license_failed),
									"" 
											+ msg.obj));
					break;
				case MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_WITH_CODE:
					LoadDialog.dismiss(mContext);
					failMessageDialog(
							R.string.custom_diaglog_title,
							String.format(
									mContext.getString(R.string.vci_set_control_information_failed),
									"" 
											+ msg.obj));
					break;
				default:
					break;
			}
		}
	};
	private DiagnoseEdgeParameters mDiagnoseEdgeParameters;
	private IDiagnoseEdgeLogicCallback mDiagnoseEdgeLogicCallback;
	private IDiagnoseEdgeLogic mDiagnoseEdgeLogic;

	@Override
	public void diagnoseInit(Context context,
			DiagnoseEdgeParameters diagnoseEdgeParameters,
			IDiagnoseEdgeLogicCallback diagnoseEdgeLogicCallback)
	{
		if (MLog.isDebug)
			MLog.d(TAG, "CarGeniusDiagnoseEdgeLogic diagnoseInit");
		mContext = context;
		mDiagnoseEdgeParameters = diagnoseEdgeParameters;
		mDiagnoseEdgeLogicCallback = diagnoseEdgeLogicCallback;
	}

	/**
	 * isForbidden, getSortNo and isNeedBreak return fixed values, and toString reports the first
	 * two.
	 */
	@Override
	public boolean isForbidden()
	{
		return true;
	}

	@Override
	public int getSortNo()
	{
		return 0;
	}

	@Override
	public IDiagnoseEdgeLogic next()
	{
		return mDiagnoseEdgeLogic;
	}

	@Override
	public void setNext(IDiagnoseEdgeLogic logic)
	{
		mDiagnoseEdgeLogic = logic;
	}

	@Override
	public void diagnoseStart()
	{
		// Shown on the calling thread before the worker starts; each failure message dismisses it
		// in mHandler.
		LoadDialog.show(mContext, mContext.getString(R.string.vci_logining));
		new Thread()
		{
			public void run()
			{
				byte[] seInformation = DownloadBinUpdate
						.getSEInformation(DeviceFactoryManager
								.getInstance().getCurrentDevice());
				// A null reply from the device is reported with no status code.
				if (null != seInformation)
				{
					// Layout: status byte, 4-byte big-endian length, then the SE data
					if (0 != seInformation[0])
					{
						// A non-zero first byte is the device's error status and ends the attempt.
						mHandler.obtainMessage(
								MESSAGE_GET_SE_INFORMATION_FAIL_WITH_CODE,
								seInformation[0]).sendToTarget();
						return;
					}
					VinListDownloadLogic vinListDownloadLogic = new VinListDownloadLogic(
							mContext);
					try
					{
						byte[] seDataLengthBytes = new byte[4];
						System.arraycopy(seInformation, 1, seDataLengthBytes, 0,
								4);
						// For length bytes 00 00 01 00 the length is 256, so 256 licence bytes are
						// copied starting at offset 5.
						int seDataLength = byteToIntWithBigEndian(seDataLengthBytes);
						if (MLog.isDebug)
							MLog.d(TAG, "getSEInformation seDataLengthBytes="
									+ ByteHexHelper
											.bytesToHexString(seDataLengthBytes)
									+ " seDataLength =" + seDataLength);
						// A negative length or a reply shorter than 5 plus the length throws here
						// or on the next copy, which the catch below reports as a licence failure.
						byte[] licenceBytes = new byte[seDataLength];
						System.arraycopy(seInformation, 5, licenceBytes, 0,
								seDataLength);
						if (MLog.isDebug)
							MLog.d(TAG,
									"getSEInformation lience ="
											+ ByteHexHelper
													.bytesToHexString(licenceBytes));
						VinListDownloadLogic.LicenseNetResponseData licenseNetResponseData = vinListDownloadLogic
								.getLicense(
										"",
										"",
										ByteHexHelper
												.bytesToHexString(licenceBytes));
						// Only a response code of 0 counts as success; the data is then read as a
						// hex string.
						if (licenseNetResponseData != null
								&& licenseNetResponseData.getCode() == 0)
						{
							byte[] authenticationDataBytes = ByteHexHelper
									.hexStringToBytes(licenseNetResponseData
											.getData());
							// The request has a 4-byte big-endian length followed by the data, so
							// 20 data bytes give the prefix 00 00 00 14.
							byte[] seAuthenticationRequestBytes = new byte[authenticationDataBytes.length + 4];
							System.arraycopy(
									intToByteWithBigEndian(authenticationDataBytes.length),
									0,
									seAuthenticationRequestBytes,
									0,
									4);
							System.arraycopy(authenticationDataBytes, 0,
									seAuthenticationRequestBytes, 4,
									authenticationDataBytes.length);
							byte[] bytesSecurityAuthenticationResponse = DownloadBinUpdate
									.seSecurityAuthenticationRequest(
											DeviceFactoryManager.getInstance()
													.getCurrentDevice(),
											seAuthenticationRequestBytes);
							// Same checks as the read step: no reply, a non-zero status byte, or
							// success.
							if (bytesSecurityAuthenticationResponse == null)
							{
								mHandler.obtainMessage(MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL)
									.sendToTarget();
							} else if (bytesSecurityAuthenticationResponse[0] != 0)
							{
								mHandler.obtainMessage(
										MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_WITH_CODE,
										bytesSecurityAuthenticationResponse[0])
										.sendToTarget();
							} else
							{
								// Posted so the success callback runs on the handler's thread
								// rather than the worker.
								mHandler.post(new Runnable()
								{
									public void run()
									{
										if (null != mDiagnoseEdgeLogicCallback)
										{
											mDiagnoseEdgeLogicCallback
													.diagnoseStartSuccessfully(
															CarGeniusDiagnoseEdgeLogic.this,
															next());
										}
									}
								});
							}
						} else
						{
							// When no response object came back, the dialog shows -2 as the code.
							int code = -2;
							if (licenseNetResponseData != null)
							{
								code = licenseNetResponseData.getCode();
							}
							mHandler.obtainMessage(
									MESSAGE_GET_LICENSE_FAIL_WITH_CODE, code)
									.sendToTarget();
						}
					} catch (Exception e)
					{
						// Any exception in the block, including hex parsing of the server data, is
						// shown without a code.
						e.printStackTrace();
						mHandler.obtainMessage(MESSAGE_GET_LICENSE_FAIL)
								.sendToTarget();
					}
				} else
				{
					mHandler.obtainMessage(MESSAGE_GET_SE_INFORMATION_FAIL)
							.sendToTarget();
				}
			}
		}.start();
	}

	/**
	 * Nothing to do here; failures are already reported through failMessageDialog.
	 */
	@Override
	public void startFailedAction()
	{
	}

	@Override
	public boolean isNeedBreak()
	{
		return false;
	}

	/**
	 * Not cancelable, so only the confirm button closes it, and pressing it is what tells the
	 * callback that starting failed.
	 */
	private void failMessageDialog(int title, String message)
	{
		MessageDialog failDialog = new MessageDialog(mContext);
		failDialog.setTitle(title);
		failDialog.setMessage(message);
		failDialog.setCancelable(false);
		failDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						if (null != mDiagnoseEdgeLogicCallback)
						{
							mDiagnoseEdgeLogicCallback.diagnoseStartFailed(
									CarGeniusDiagnoseEdgeLogic.this, next());
						}
					}
				});
		failDialog.show();
	}

	/**
	 * Fills the least significant byte first and then reverses, so 0x01020304 becomes 04 03 02 01
	 * and is returned as 01 02 03 04; the masks keep the arithmetic shift of negative values
	 * harmless.
	 */
	public static byte[] intToByteWithBigEndian(int res)
	{
		byte[] targets = new byte[4];
		targets[0] = (byte) (res & 0xff);
		for (int i = 1; i < 4; i++)
		{
			res = res >> 8;
			targets[i] = (byte) (res & 0xff);
		}
		return Arrays.reverse(targets);
	}

	/**
	 * Reads the first four bytes as most significant first, masking each with 0xff to stop sign
	 * extension; 00 00 01 2C gives 300, and a first byte of 0x80 or more gives a negative result.
	 */
	public static int byteToIntWithBigEndian(byte[] res)
	{
		int targets = 0;
		for (int i = 0; i < 4; i++)
		{
			int offset = (4 - 1 - i) * 8;
			targets += (res[i] & 0xff) << offset;
		}
		return targets;
	}

	@Override
	public String toString()
	{
		// Reports only whether a next link is set, not which one.
		String next = "next() is null";
		if (next() != null)
			next = "next() is not null";
		return TAG + " isForbidden()=" + isForbidden() + " ,getSortNo()="
				+ getSortNo() + ",  " + next;
	}
}
