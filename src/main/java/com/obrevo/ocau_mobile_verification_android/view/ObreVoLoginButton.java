/*
 * Login button built as a RelativeLayout with a centered title and a right-aligned loading image.
 * A tap looks up a check box by id in the hosting activity. If the box exists and is checked, the
 * button disables itself, starts the loading spin and calls the click listener of another button,
 * which is read by reflection. Otherwise it shows a toast whose text, duration and position are
 * configurable. The activity passed to the constructor is used for both lookups, and
 * isStartLoading keeps the spin from being restarted until the failure path clears it.
 */
package com.obrevo.ocau_mobile_verification_android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;

import java.lang.reflect.Field;

/**
 * 授权页面登录按钮，点击时检查协议勾选状态，显示转圈loading并执行原登录按钮的点击事件
 */
public class ObreVoLoginButton extends RelativeLayout {
    /**
     * Resolved in the activity at click time; the view with this id must be an ObreVoCheckBox, or
     * the typed findViewById result fails its cast.
     */
    private int checkBoxId;
    /**
     * Id of the button whose existing click listener performs the real login.
     */
    private int oldLoginButtonId;
    // 没有勾选按钮时，点击按钮的提示文本
    private String toastText;
    // 没有勾选按钮时，点击按钮Toast提示时间,默认Toast.LENGTH_SHORT
    private int toastDuration = Toast.LENGTH_SHORT;
    // 没有勾选按钮时，Toast提示框在屏幕中的位置,默认Gravity.BOTTOM
    private int toastGravity = Gravity.BOTTOM;
    // 没有勾选按钮时，Toast提示框在屏幕中的位置的x坐标偏移量
    private int toastXOffset = 0;
    // 没有勾选按钮时，Toast提示框在屏幕中的位置的y坐标偏移量
    private int toastYOffset = 50;
    //转圈loading图片
    private ImageView lodingImageView;
    //按钮文字
    private TextView titleTextView;
    //是否开始过转动
    private boolean isStartLoading;

    private Activity superActivity;
    /**
     * buttonId becomes this view's own id. The loading image is added after the title, so it is
     * drawn above it.
     */
    public ObreVoLoginButton(Activity context,int buttonId,int checkBoxId,int oldLoginButtonId) {
        super(context);
        this.superActivity = context;
        this.checkBoxId = checkBoxId;
        this.oldLoginButtonId = oldLoginButtonId;
        initLoginBtn(buttonId);
        initTitleView(context);
        initLoading(context);
    }

    private void initLoginBtn(int buttonId) {
        this.setId(buttonId);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                event();
            }
        });
    }

    private void initTitleView(Context context) {
        titleTextView = new TextView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTextView.setLayoutParams(lp);
        addView(titleTextView);
    }

    private void initLoading(Context context) {
        lodingImageView = new ImageView(context);
        // Hidden until startLoading makes it visible.
        lodingImageView.setVisibility(INVISIBLE);
        lodingImageView.setImageResource(R.drawable.unicom_load_dot_white);
        LayoutParams lodingImageViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lodingImageViewLayoutParams.addRule(CENTER_VERTICAL);
        lodingImageViewLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        // Right inset comes from a dimension resource, already in pixels.
        lodingImageViewLayoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.obrevo_logbtn_loding_right_margin);
        lodingImageView.setLayoutParams(lodingImageViewLayoutParams);
        addView(lodingImageView);
    }

    /**
     * 设置按钮标题
     * @param buttonText
     */
    public void setButtonTitle(String buttonText) {
        titleTextView.setText(buttonText);
    }

    /**
     * 设置按钮title的大小
     * @param textSize
     */
    public void setButtonTitleSize(float textSize) {
        // Size is read as sp; the overload below takes an explicit TypedValue unit.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * 设置按钮title的大小
     * @param unit
     * @param textSize
     */
    public void setButtonTitleSize(int unit, float textSize) {
        titleTextView.setTextSize(unit, textSize);
    }

    /**
     * 设置按钮title的颜色
     * @param textColor
     */
    public void setButtonTitleColor(int textColor) {
        titleTextView.setTextColor(textColor);
    }

    /**
     * 设置按钮title是否粗体
     * @param isBold
     */
    public void setButtonTitleBold(boolean isBold) {
        titleTextView.getPaint().setFakeBoldText(isBold);
    }

    /**
     * 设置按钮背景图片
     * @param background
     */
    public void setBackgroundImage(Drawable background) {
        this.setBackgroundDrawable(background);
        // Sizes reset to WRAP_CONTENT only if params already exist; before that, nothing is
        // resized.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (lp != null) {
            lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Null or empty text falls back to the obrevo_notChecked_tip string resource when the toast is
     * shown.
     */
    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    public void setToastDuration(int toastDuration) {
        this.toastDuration = toastDuration;
    }

    public void setToastGravity(int toastGravity) {
        this.toastGravity = toastGravity;
    }

    public void setToastXOffset(int toastXOffset) {
        this.toastXOffset = toastXOffset;
    }

    /**
     * Toast offsets are in pixels, so the default lifts the toast 50 px from the bottom edge.
     */
    public void setToastYOffset(int toastYOffset) {
        this.toastYOffset = toastYOffset;
    }

    /**
     * 点击登录按钮逻辑
     */
    private void event() {
        // The cast relies on the constructor having been given an Activity.
        Activity activity = (Activity) getContext();
        ObreVoCheckBox checkBox = activity.findViewById(this.checkBoxId);
        // A missing check box is handled the same as an unchecked one, with the toast.
        if(checkBox != null) {
            if(checkBox.isChecked()) {
                // Disabled before the old action runs so repeated taps cannot start a second
                // login; turned back on only when the old action is missing.
                this.setClickable(false);
                startLoading();
                execOldLoginAction();
            }else {
                showToast(activity);
            }
        }else {
            showToast(activity);
        }
    }

    /**
     * 开启转动
     */
    private void startLoading() {
        // Guards against restarting the animation; the flag is cleared only in the failure path of
        // execOldLoginAction.
        if(isStartLoading) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.obrevo_logbtn_loding);
        // A linear interpolator keeps the spin at a constant speed with no easing.
        anim.setInterpolator(new LinearInterpolator());
        lodingImageView.setVisibility(VISIBLE);
        lodingImageView.startAnimation(anim);
        this.isStartLoading = true;
    }

    private void showToast(Context activity) {
        // For example, with toastText "" the resource string is shown; with "Please agree" that
        // text is shown instead.
        String toastString = TextUtils.isEmpty(toastText) ? activity.getResources().getString(R.string.obrevo_notChecked_tip) : toastText;
        Toast toast = Toast.makeText(activity, toastString, toastDuration);
        toast.setGravity(toastGravity, toastXOffset, toastYOffset);
        toast.show();
    }

    private void execOldLoginAction() {
        // If no view has this id, the reflective read fails on null and returns null, which leads
        // to the failure path below.
        View oldLoginButton = superActivity.findViewById(oldLoginButtonId);
        View.OnClickListener oldLoginClick = getOnClickListener(oldLoginButton);
        // The old button may have no click listener, or the reflective read may fail; either way
        // the login is skipped, logged, and the button can be tapped again.
        if(oldLoginClick == null) {
            AuthLog.error("the old login Event is null");
            this.setClickable(true);
            lodingImageView.clearAnimation();
            lodingImageView.setVisibility(INVISIBLE);
            this.isStartLoading = false;
            return;
        }
        // The old listener receives the old button as its view, as if that button had been tapped.
        oldLoginClick.onClick(oldLoginButton);
    }

    /**
     * 通过反射获取登录按钮的点击事件
     * @param view
     * @return
     */
    private static View.OnClickListener getOnClickListener(View view) {
        Object listenerInfo = null;
        View.OnClickListener onClickListener = null;
        try {
            // Reads View's private mListenerInfo, then ListenerInfo's mOnClickListener. If no
            // listener was ever set, mListenerInfo is null and the second read throws; any
            // exception is printed and null is returned.
            Field listenerField = View.class.getDeclaredField("mListenerInfo");
            listenerField.setAccessible(true);
            listenerInfo = listenerField.get(view);
            Field clickListenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            clickListenerField.setAccessible(true);
            onClickListener = (View.OnClickListener) clickListenerField.get(listenerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onClickListener;
    }
}
