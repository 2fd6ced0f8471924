/*
 * Shows and edits the signed-in user's profile: avatar, sex, nickname, birthday and signature.
 * initView inflates the layout and binds the views, and bindEvent adds an emoji warning to the
 * nickname field. initData fills the form from a user-center request. Clicks on sex, birthday and
 * photo update the imgPath and sex fields and the form views in place. The save button runs
 * upload(), which checks the texts, posts them together with the chosen image path, and closes the
 * screen on success.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.UserCenterListBean;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.barlibrary.OnKeyboardListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人资料
 */

public class PersionalDataActivity extends MyBaseActivityTmp {

    /**
     * Tag used for the Log.e call in upload().
     */
    private static final String LOG = "PersionalDataActivity";
    /**
     * Starts empty, so a save without picking a photo sends an empty path list. onActivityResult
     * overwrites it with whatever ShowImgUtils returns.
     */
    private String imgPath = "";
    /**
     * Takes only 1 or 2. It is set by initData from the server value and by the male/female
     * clicks, and sent as a string on save.
     */
    private int sex = 1;//1男 2女

    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.takephoto)
    ImageView takephoto;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.autograph)
    EditText autograph;
    @BindView(R.id.autograph_ll)
    LinearLayout autographLl;
    @BindView(R.id.birthday_ll)
    LinearLayout birthdayLl;
    @BindView(R.id.body)
    View body;
    @BindView(R.id.logo)
    View logo;
    @BindView(R.id.ll_xuanzhang)
    View llXuanzhang;
    @BindView(R.id.svView)
    NestedScrollView svView;
    /**
     * Created anew on every upload() call, and dismissed by both the success and the error
     * callback of that request.
     */
    private Dialog waitDialog;

    @Override
    public void initView() {
        // ButterKnife.bind must follow setContentView, because it looks the views up in the layout
        // that was just inflated.
        setContentView(R.layout.activity_persional);
        ButterKnife.bind(this);
        titlename.setText("个人资料");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard)
                .keyboardEnable(true)
                .init();
        // The keyboard listener only logs whether the keyboard is showing; it does not change the
        // layout itself.
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                KLog.log("isPopup", isPopup);
            }
        });
    }

    @Override
    public void bindEvent() {
        // The section bound as llXuanzhang is hidden on this screen every time bindEvent runs.
        llXuanzhang.setVisibility(View.GONE);
        nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the number of characters just inserted. The whole text is checked only
                // when at least 2 arrive at once, which includes a single character above U+FFFF,
                // since it comes in as two surrogate chars. The warning is shown, but the text is
                // kept; upload() is what rejects it.
                if(i2>=2 && containsEmoji(nickname.getText().toString())){
                    UIUtils.show(ctx,"不支持输入Emoji表情符号");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
        // Loads the current profile once. The error callback is empty, so on failure the form just
        // stays at its layout defaults, with sex still 1.
        MyNetClient.getInstance().getUserCenterList(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                UserCenterListBean bean = JsonUtils.parse(json, UserCenterListBean.class);
                ImgUtils.setImg_ava(avatar, bean.getHead_photo());
                birthday.setText(bean.getBirthday());
                // Only the exact string "1" selects male; any other value falls to the female
                // branch and sets sex to 2.
                if (bean.getSex().equals("1")) { //男
                    sex = 1;
                    // The selected side gets #eeeeee and the other #ffffff. This block is repeated
                    // in onClick for the male and female cases, so a change to the look must be
                    // made in all places.
                    male.setBackground(BitmapUtils.getShapeDrawableLeft(Color.parseColor("#eeeeee"),
                            0, 0, UIUtils.dip2px(6)));
                    female.setBackground(BitmapUtils.getShapeDrawableRight(Color.parseColor("#ffffff"),
                            0, 0, UIUtils.dip2px(6)));
                } else { //女
                    sex = 2;
                    male.setBackground(BitmapUtils.getShapeDrawableLeft(Color.parseColor("#ffffff"),
                            0, 0, UIUtils.dip2px(6)));
                    female.setBackground(BitmapUtils.getShapeDrawableRight(Color.parseColor("#eeeeee"),
                            0, 0, UIUtils.dip2px(6)));
                }
                nickname.setText(bean.getUsername());
                autograph.setText(bean.getTitle());
            }

            @Override
            public void onReceiveError(String error, int errerCode) {

            }
        }));
    }


    /**
     * Returns true as soon as any char falls outside the set that isEmojiCharacter accepts. For
     * "a" followed by a character above U+FFFF, 'a' (0x61) passes, then the high surrogate (for
     * example 0xD83D) lies outside every accepted range, so the result is true. An empty string
     * returns false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符(非Emoji)
     *
     * @param codePoint 比较的单个字符
     * @return 普通字符返回true
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. Surrogates (0xD800–0xDFFF),
        // other control chars and 0xFFFE/0xFFFF are rejected.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    @OnClick({R.id.back_rl, R.id.birthday_ll, R.id.tv_right, R.id.takephoto,
            R.id.male, R.id.female})
    public void onClick(View view) {
        // All six bound clickable views arrive here; the id decides the action.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.birthday_ll:
                timePack();
                // The keyboard is hidden after the picker has been shown, using the token of the
                // currently focused view.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                break;
            case R.id.takephoto:
                ShowImgUtils.selectByPhoto(ctx);
                break;
            case R.id.male:
                sex = 1;
                male.setBackground(BitmapUtils.getShapeDrawableLeft(Color.parseColor("#eeeeee"),
                        0, 0, UIUtils.dip2px(6)));
                female.setBackground(BitmapUtils.getShapeDrawableRight(Color.parseColor("#ffffff"),
                        0, 0, UIUtils.dip2px(6)));
                break;
            case R.id.female:
                sex = 2;
                male.setBackground(BitmapUtils.getShapeDrawableLeft(Color.parseColor("#ffffff"),
                        0, 0, UIUtils.dip2px(6)));
                female.setBackground(BitmapUtils.getShapeDrawableRight(Color.parseColor("#eeeeee"),
                        0, 0, UIUtils.dip2px(6)));
                break;
            case R.id.tv_right:
                //先验证再上传
                upload();
                break;
        }
    }

    private void upload() {
        // The emoji check runs first, on the trimmed nickname, so it wins over the empty and
        // length messages.
        if (containsEmoji(nickname.getText().toString().trim())){
            UIUtils.show(ctx,"不支持输入Emoji表情符号");
            return;
        }

        String birthdayText = birthday.getText().toString().trim();
        Log.e(LOG, "我是birthday" + birthdayText);

        String autographText = autograph.getText().toString().trim();
        String nicknameText = nickname.getText().toString().trim();
        // Checks are ordered: an empty nickname, then a signature over 70 chars, then a nickname
        // over 30 chars. A 31-char nickname with a 71-char signature reports only the signature.
        if (nicknameText.equals("")) {
            UIUtils.show(ctx, "请填写昵称");
            return;
        } else if (ZzTool.isNoEmpty(autographText) && autographText.length() > 70) {
            UIUtils.show(ctx, "签名不能超过70个字");
            return;
        } else if (nicknameText.length() > 30) {
            UIUtils.show(ctx, "昵称不能超过30个字");
            return;
        }
        // Holds at most one path: the newly picked image, or nothing when none was chosen.
        List<String> pathList = new ArrayList<>();
        if (ZzTool.isNoEmpty(imgPath)) {
            pathList.add(imgPath);
        }
        waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
        waitDialog.show();
        // The birthday text is sent exactly as shown, either the server value or a yyyy-MM-dd
        // string from the picker. sex + "" turns 1 or 2 into "1" or "2".
        MyNetClient.getInstance().postUserCenterDo(birthdayText, autographText, nicknameText, sex + "", pathList,
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String json) {
                        UIUtils.show(ctx, "保存成功");
                        waitDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onReceiveError(String error, int errerCode) {
                        // On error the dialog closes but the screen stays open, so the user can
                        // edit and save again.
                        waitDialog.dismiss();
                    }
                }));
    }

    private void timePack() {
        /**
         * >>> 时间选择器
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The selectable range runs from 1900-01-01 to today, so future birthdays cannot be
        // picked.
        Calendar startDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();//获得当前时间
        endDate.set(year, month, day);

        TimePickerView pvTime = new TimePickerView.Builder(ctx, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the pick as yyyy-MM-dd, for example 1990-03-05, and puts it in the
                // birthday view, where upload() reads it back.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//这个是你想转的格式
                String dateStr = sdf.format(date);
                birthday.setText(dateStr);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
                .setTitleColor(Color.BLACK) // 标题文字颜色
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false) // 是否显示标签
                .build();

        // The picker always opens on today's date, not on the birthday currently shown.
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result replaces imgPath, so a cancelled or unrelated result may reset it.
        // The avatar changes only when ZzTool.isNoEmpty accepts the new path.
        imgPath = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
        if (ZzTool.isNoEmpty(imgPath)) {
            ImgUtils.setImg_ava(avatar, imgPath);
        }
    }
}
