/*
 * Draws a pannable ECU network diagram: a gateway bar across the top, then one column per inner
 * list of arrEcuData, each ECU a box hung from an L-shaped line in its column's color, with up to
 * two status dots. dispatchTouchEvent stores the down point and sorts the gesture into drag, short
 * tap or 500 ms long press through shared flags; onTouchEvent turns drags into offsetX/offsetY.
 * Hit testing happens inside onDraw: each redraw checks the stored down point against every box,
 * sets selectedBean, and on a pending tap calls the onDown listener once. A long press shows a
 * centered popup with the selected ECU's help text.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Join;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class CentralTopoView extends View{

	private Context mContext;
	
	private Paint rectPaint;
	private Paint thickLinkPaint;
	private Paint textPaint;
	private Paint codeCirclePaint;
	private Paint updateCirclePaint;
	
	//点到坐标的标识
	private Paint selectedRectPaint;
	private Paint popRectPaint;
	private Paint popTextPaint;

	private int width;
	private int height;
	private int recWidth;//矩形宽度
	private int recHeght;//矩形高度
	private int lineWidth;//line宽度
	private int lineHeght;//line高度
	private int padding;//梯形上底 与 顶部的 边距
	
	private int popRecWidth;
	private int popRecHeght;
	private int codeCircleR;
	private int updateCircleR;
	
	private BasicEcuNetWorkLayoutBean centralGateWayeEcu;  //全车网关节点
	/**
	 * The outer list holds the columns under the gateway, and each inner list holds the ECUs
	 * stacked top to bottom in one column; arLayoutLineColor needs an entry for every column
	 * index.
	 */
	private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arrEcuData;
	private ArrayList<Integer> arLayoutLineColor;//网关下面二级子节点连线线条颜色
	private String help;
	
	/**
	 * The pan offset is added to every drawn coordinate; lastoffset keeps the offset left by the
	 * previous drag so that a new drag continues from it.
	 */
	private float offsetX = 0;
	private float offsetY = 0;
	private float lastoffsetX = 0;
	private float lastoffsetY = 0;
	
	private float mLastMotionX;//获取点击的x坐标  
    private float mLastMotionY;//获取点击的y坐标  
    /**
     * Time of the last DOWN; UP compares against it to tell a short tap under 500 ms from a hold.
     */
    private long lastClickTime = 0;
    private long currentClickTime = 0;
    /**
     * isLongPress shows the popup, and isPress marks a tap that the next redraw must report to
     * mDown.
     */
    private boolean isLongPress = false;
    private boolean isPress = false;
    
    
    private Runnable mLongPressRunnable;
    /**
     * Pixels a finger may travel from the down point before the gesture counts as a drag.
     */
    private static final int TOUCH_SLOP = 20;
    private boolean isMoved;
    private onDownActionListener mDown = null;
    
    private BasicEcuNetWorkLayoutBean selectedBean;
	
	public CentralTopoView(Context context,BasicEcuNetWorkLayoutBean ecu,String help, ArrayList<Integer> arLayoutLineColor, ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arrEcuData) {
		super(context);
		mContext = context;
		this.centralGateWayeEcu = ecu;
		this.help = help;
		this.arLayoutLineColor = arLayoutLineColor;
		this.arrEcuData = arrEcuData;
		
		
		initData();
		initPaint();
		longPressEvent();
	}
	
	/**
	 * Posted on DOWN with a 500 ms delay and removed on a move past the slop, on UP and on CANCEL,
	 * so it runs only for a finger held still; it then redraws with the popup.
	 */
	private void longPressEvent(){
		mLongPressRunnable = new Runnable() { 
			  
            @Override 
            public void run() { 
                isLongPress = true; 
                invalidate(); 
            } 
        };
	}
	
	/**
	 * onDraw overwrites the colors of rectPaint, thickLinkPaint, textPaint and both circle paints
	 * for each box; the selection, popup and popup text paints keep the colors set here.
	 */
	private void initPaint(){
		rectPaint = new Paint();  
		rectPaint.setAntiAlias(true);
		rectPaint.setColor(getResources().getColor(R.color.green));  
		rectPaint.setStyle(Paint.Style.FILL);   
		rectPaint.setStrokeWidth(2);
		
		thickLinkPaint = new Paint();
		thickLinkPaint.setAntiAlias(true);
		thickLinkPaint.setColor(getResources().getColor(R.color.red));  
		thickLinkPaint.setStyle(Paint.Style.STROKE);   
		thickLinkPaint.setStrokeWidth(4);
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(getResources().getColor(R.color.black)); 
		textPaint.setTextAlign(Align.CENTER); 
		textPaint.setTextSize(30);
		
		selectedRectPaint = new Paint();
		selectedRectPaint.setAntiAlias(true);
		selectedRectPaint.setColor(getResources().getColor(R.color.black));  
		selectedRectPaint.setStyle(Paint.Style.STROKE);   
		selectedRectPaint.setStrokeWidth(2);
		
		popRectPaint = new Paint();
		popRectPaint.setAntiAlias(true);
		popRectPaint.setColor(getResources().getColor(R.color.white));  
		popRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);   
		popRectPaint.setStrokeWidth(2);
	
		popTextPaint = new Paint();
		popTextPaint.setAntiAlias(true);
		popTextPaint.setColor(getResources().getColor(R.color.black)); 
		popTextPaint.setTextAlign(Align.CENTER); 
		popTextPaint.setTextSize(26);
		
		updateCirclePaint = new Paint();  
		updateCirclePaint.setAntiAlias(true);
		updateCirclePaint.setColor(getResources().getColor(R.color.yellow));  
		updateCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);   
		updateCirclePaint.setStrokeWidth(2);
		
		codeCirclePaint = new Paint();  
		codeCirclePaint.setAntiAlias(true);
		codeCirclePaint.setColor(getResources().getColor(R.color.red));  
		codeCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);   
		codeCirclePaint.setStrokeWidth(2);
	}
	
	private void initData(){
		// All sizes are raw pixels with no density scaling; padding is the margin around the
		// gateway bar, and ECU boxes are 160 by 80.
		padding = 28;
		//矩形宽度
		recWidth = 160;
		//矩形高度
		recHeght = 80;
		//line宽度
		lineWidth = 50;
		//line高度
		lineHeght = 110;
		
		popRecWidth = 400;
		popRecHeght = 160;
		
		updateCircleR = 10;
		codeCircleR = 16;
		
	}
	
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		width = getWidth();
		height = getHeight();
		
		if (rectPaint == null || thickLinkPaint == null || textPaint == null){
			initPaint();
		}
		
		//背景
		canvas.drawRGB(235, 238, 240);
		
		//增加默认的一个矩形
		if (this.centralGateWayeEcu != null){
			
			// toHexEncoding must yield a string that Color.parseColor accepts, or parseColor
			// throws and the draw fails.
			rectPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(centralGateWayeEcu.getBgColor()))); ;  
			RectF centralRect = new RectF(padding + offsetX, padding + offsetY, width - padding + offsetX, padding + recHeght + offsetY);
			canvas.drawRoundRect(centralRect, 5, 5, rectPaint);
			
			textPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(centralGateWayeEcu.getTextColor())));
			// The size is set back to 30 on every frame because drawRectAndString resets textPaint
			// to 26 for the ECU labels.
			textPaint.setTextSize(30);
			float baseLinY = getBaseline(textPaint, centralRect);
			// getBaseline is relative to the rect, so the rect's top (padding plus offset) is
			// added to get the canvas y.
			canvas.drawText(centralGateWayeEcu.getTitle(), width /2 + offsetX, baseLinY + padding + offsetY , textPaint);
			
			
			// Hit testing uses the last DOWN point, so each redraw keeps this box selected while
			// the finger stays down; after a drag, isMoved skips the test.
			if(centralRect.contains((int)mLastMotionX , (int)mLastMotionY) && isMoved == false){
				setSelectedBean(centralGateWayeEcu);
				if (mDown != null && isPress == true)
					mDown.onDown(mLastMotionX, mLastMotionY);
			}
			ArrayList<Integer> arSubColor = centralGateWayeEcu.getArSubColor();
			
			int backGroundColor = centralGateWayeEcu.getBgColor();
			
			
			// The update dot sits 18px in from the bar's top-left corner (radius 10 plus 10 minus
			// 2); the code dot is centered on the top-right corner.
			drawCircles(canvas, arSubColor, backGroundColor, padding + offsetX + updateCircleR + 10 - 2, padding + offsetY + updateCircleR + 10 - 2, width - padding + offsetX, padding + offsetY);
		
		}
		
		//增加ECU的Rect Line
		drawRectAndString(canvas, width);
		
		//Popup界面
		drawLongPressRectAndString(canvas, width, height);
		
		// The tap has been handled by this redraw; later redraws must not call onDown again.
		isPress = false;
		
	}
	
	private void drawRectAndString(Canvas canvas, int width){
		// With no column data, nothing is drawn below the gateway.
		if (arrEcuData != null && arrEcuData.size() > 0){
			//line的起始坐标
			int left = (int) (padding + 10 + offsetX); 
			int top = 0; 
			int level1Nums =  arrEcuData.size();
			
			// Example: width 1000, padding 28 and 4 columns give w = 944 / 4 = 236px per column;
			// integer division drops any remainder.
			int w = (width - 2*padding)/level1Nums;
			//每个设备之间的间距
			
			for(int i = 0; i < level1Nums; i ++){
				// Each column restarts at the bottom edge of the gateway bar, 108px down before
				// the offset.
				top = (int) (padding + recHeght + offsetY);
				ArrayList<BasicEcuNetWorkLayoutBean> arcEcu = arrEcuData.get(i);
				Path path=new Path(); 
				
				// reset clears the previous column's color along with style and width, so all
				// three are set again after it.
				thickLinkPaint.reset();
				thickLinkPaint.setAntiAlias(true);
				// get(i) throws if there are fewer line colors than columns.
				String color_String = CommonTools.toHexEncoding(arLayoutLineColor.get(i));
				thickLinkPaint.setColor(Color.parseColor(color_String));  
				thickLinkPaint.setStyle(Paint.Style.STROKE);   
				thickLinkPaint.setStrokeWidth(4);
				
				
				for(int j = 0; j < arcEcu.size(); j++){
					BasicEcuNetWorkLayoutBean bean = arcEcu.get(j);
					
					// The path is built once per column and keeps its earlier segments, so each
					// drawPath draws the whole chain from the bar down to this box: 110px down,
					// then 50px right.
					path.moveTo(left, top); 
					path.lineTo(left, top + lineHeght); 
					path.lineTo(left + lineWidth, top + lineHeght); 
					thickLinkPaint.setStrokeJoin(Join.MITER);
					canvas.drawPath(path, thickLinkPaint);
					
					
					
					// The box is centered on the end of its line; with top 108 its vertical span
					// is 178 to 258 (218 ± 40) before the offset.
					RectF ecuRect = new RectF(left + lineWidth, top + lineHeght - recHeght/2, left + lineWidth + recWidth, top + lineHeght + recHeght/2);
					rectPaint.reset();
					rectPaint.setAntiAlias(true);
					rectPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(bean.getBgColor())));  
					rectPaint.setStyle(Paint.Style.FILL);   
					rectPaint.setStrokeWidth(2);
					canvas.drawRoundRect(ecuRect ,5, 5, rectPaint);
					
					
					//判断当前Rect是否被点中
					if(ecuRect.contains((int)mLastMotionX , (int)mLastMotionY) && isMoved == false){
						NLog.e("topoview", "click " + bean.getTitle());
						canvas.drawRoundRect(ecuRect ,5, 5, selectedRectPaint);
						setSelectedBean(bean);
						// onDown fires only on the redraw after a short tap, since isPress is set
						// on UP and cleared at the end of onDraw.
						if (mDown != null && isPress == true)
							mDown.onDown(mLastMotionX, mLastMotionY);
					}
				
					
					ArrayList<Integer> arSubColor = bean.getArSubColor();
					
					int backGroundColor = bean.getBgColor();
					
					// Same dot layout as the gateway, but 18px in from this box's top-left corner
					// (radius 10 plus 8), with the code dot on its top-right corner.
					drawCircles(canvas, arSubColor, backGroundColor, left + lineWidth + updateCircleR + 8 , top + lineHeght - recHeght/2 + updateCircleR + 8, left + lineWidth + recWidth, top + lineHeght - recHeght/2);
					
					textPaint.reset();
					textPaint.setAntiAlias(true);
					textPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(bean.getTextColor())));
					textPaint.setTextAlign(Align.CENTER); 
					textPaint.setTextSize(26);
					
					float baseLinY = getBaseline(textPaint, ecuRect);
					canvas.drawText(bean.getTitle(), left + lineWidth + recWidth/2, baseLinY + top + lineHeght - recHeght/2, textPaint);
					
					// The next ECU in the column hangs 110px lower, from the end of this one's
					// vertical line.
					top = top + lineHeght ;
				}
				
				
				left = left + w ;
			}
			
		}
		
	}
	
	/**
	 * Draws the update dot from arSubColor[0] and the code dot from arSubColor[1], each only when
	 * present, non-null and different from the box background; comparing an Integer with an int
	 * unboxes, so the values are compared.
	 */
	private void drawCircles(Canvas canvas, ArrayList<Integer> arSubColor, int backGroundColor, float center_X,float center_Y, float center_X_code, float center_Y_code){
		
		if (arSubColor != null && arSubColor.size() > 0){
			if (arSubColor.get(0) != null && arSubColor.get(0) != backGroundColor){
				updateCirclePaint.reset();
				updateCirclePaint.setAntiAlias(true);
				String color_string = CommonTools.toHexEncoding(arSubColor.get(0));
				updateCirclePaint.setColor(Color.parseColor(color_string));  
				updateCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);   
				updateCirclePaint.setStrokeWidth(2);
				
				canvas.drawCircle(center_X, center_Y, updateCircleR, updateCirclePaint);
			}
			
			if (arSubColor.size() > 1){
				if (arSubColor.get(1) != null && arSubColor.get(1) != backGroundColor){
					codeCirclePaint.reset();
					codeCirclePaint.setAntiAlias(true);
					String code_string = CommonTools.toHexEncoding(arSubColor.get(1));
					codeCirclePaint.setColor(Color.parseColor(code_string));  
					codeCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);   
					codeCirclePaint.setStrokeWidth(2);
					
					canvas.drawCircle(center_X_code, center_Y_code, codeCircleR, codeCirclePaint);
				}
			}
		}
		
	}
	
	private void drawLongPressRectAndString(Canvas canvas, int width, int height){
		// The popup needs the long-press runnable to have fired and a box to be selected; UP,
		// CANCEL and a drag clear both.
		if (isLongPress == true){
			if (getSelectedBean() != null){
					String helpTips = getSelectedBean().getHelp();
					
					// Width is measured per character; a null or empty help string gives 0, which
					// leaves a 40px box.
					int help_width = getTextWidth(textPaint, helpTips);
					//增加默认的一个矩形
					RectF popRect = new RectF((width/2 - help_width/2 - 20), (height/2 - popRecHeght/2), (width/2 + help_width/2 + 20), (height/2 + popRecHeght/2));
					canvas.drawRoundRect(popRect, 5, 5, popRectPaint);
					
					float baseLinY = getBaseline(popTextPaint, popRect);
					canvas.drawText(helpTips, (width/2), baseLinY + (height/2) - popRecHeght/2, popTextPaint);
			}
		}
		
	}
	
  /**
   * Sums the per-character widths rounded up; for widths 10.2 and 9.5 it returns 11 + 10 = 21.
   */
  public static int getTextWidth(Paint paint,String str) {
  	  int iRet = 0;
      if (str != null && !str.equals("")) {
          int len = str.length();
          float[] widths = new float[len];
          paint.getTextWidths(str, widths);
          for (int j = 0; j < len; j++) {
              iRet += (int) Math.ceil(widths[j]);
          }
      }
      return iRet;
  }
  
  /**
   * Returns the baseline's distance from the rect's top that centers the text vertically; font
   * metric top is negative. Example: height 80, top -32, bottom 8 give (80 - 8 - 32) / 2 + 32 =
   * 52.
   */
  private float getBaseline(Paint wPaint, RectF rect) {
	    FontMetricsInt fontMetrics = wPaint.getFontMetricsInt();
	    float baseline = (rect.height() - fontMetrics.bottom
	            + fontMetrics.top) / 2 - fontMetrics.top;
	    return baseline;
	}
  
  //获取点击坐标
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
	  float x = event.getX(); 
	  float y = event.getY(); 
      switch (event.getAction()) {
          // DOWN returns before super, so onTouchEvent never sees it; the point is stored for hit
          // testing, and the redraw selects the box under it.
          case MotionEvent.ACTION_DOWN:
              mLastMotionX = x;
              mLastMotionY = y;
              isMoved = false;
              isPress = false;
              lastClickTime = System.currentTimeMillis();
              postDelayed(mLongPressRunnable, 500); 
              invalidate();
              return true;
          case MotionEvent.ACTION_MOVE:
              if (!isMoved) {
                  final float deltaX = mLastMotionX - x;
                  final float deltaY = mLastMotionY - y;
                  // Uses the larger of the two axis distances: dx 15 and dy 25 give 25, which is
                  // over the 20px slop, so the gesture becomes a drag and loses both selection and
                  // long press.
                  float distance = Math.abs(deltaX) > Math.abs(deltaY)? Math.abs(deltaX):Math.abs(deltaY);
                  if (distance > TOUCH_SLOP) {
                      isMoved = true;
                      isLongPress = false;
                      isPress = false;
                      setSelectedBean(null);
                      removeCallbacks(mLongPressRunnable);
                  }
              }
              
              break;
          case MotionEvent.ACTION_UP:
              currentClickTime = System.currentTimeMillis();
              if (!isMoved) {
                  // Example: an UP 300 ms after DOWN sets isPress; one at 600 ms does not, and by
                  // then the long press has already shown the popup.
                  if (currentClickTime - lastClickTime < 500) {
                      // isPress stays set until the next redraw, which calls onDown once for a
                      // hit box and then clears it.
                      isPress = true;
                  }
              }
              lastClickTime = 0;
              currentClickTime = 0;
              isMoved = false;
              isLongPress = false;
              // Selection is cleared here; the tap redraw sets it again from the stored down point
              // before it calls onDown.
              setSelectedBean(null);
              removeCallbacks(mLongPressRunnable);
              if (isPress == true)
              	invalidate();
              break;
          case MotionEvent.ACTION_CANCEL:
              // Setting isMoved keeps the next redraw from hit testing the old down point.
              isMoved = true;
              isPress = false;
              isLongPress = false;
              setSelectedBean(null);
              removeCallbacks(mLongPressRunnable);
              invalidate();
              break;
      }
      // Passing MOVE, UP and CANCEL to super lets View route them to onTouchEvent for panning.
      return super.dispatchTouchEvent(event);
  }
  
  @Override
	public boolean onTouchEvent(MotionEvent event) {
	  float x = event.getX(); 
	  float y = event.getY(); 
	  
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				  // The offset is the drag distance from the down point plus the offset left by
				  // the last drag: down at x 100, now at 160, last offset 40 gives 100.
				  offsetX = x - mLastMotionX + lastoffsetX;
				  offsetY = y - mLastMotionY + lastoffsetY;
				  // Smaller moves still update the offset but do not redraw until the finger is
				  // past the slop on either axis.
				  if (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP ){  
					  invalidate();
				  }
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Stored so that the next drag adds to this position instead of jumping back.
				lastoffsetX = offsetX;
				lastoffsetY = offsetY;
				break;

			default:
				break;
		}
	  
		return super.onTouchEvent(event);
	  
	}  
    /**
     * Receives the stored down point in view coordinates; onDraw calls it on the redraw after a
     * short tap on a box.
     */
    public interface onDownActionListener{  
        public void onDown(float x, float y);  
    }  
    
    public void setonDownActionListener(onDownActionListener l){  
        this.mDown = l;  
    }

	public BasicEcuNetWorkLayoutBean getSelectedBean() {
		return selectedBean;
	}

	public void setSelectedBean(BasicEcuNetWorkLayoutBean selectedBean) {
		this.selectedBean = selectedBean;
	}
	
	
    
}
