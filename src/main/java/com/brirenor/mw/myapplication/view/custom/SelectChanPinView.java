/*
 * A picker row that shows a default label and hint until the user chooses an item, and then shows
 * the chosen name with a delete icon. The constructor reads the styled attributes and sets pName
 * and pDesc before init builds the row, because init reads them. Tapping the row opens a product
 * picker, a tag picker or the topic activity, depending on pName. A picker's JSON result is parsed
 * into gid and gname, forwarded to selectCallback, and switches the row to its selected look.
 * Tapping the hint while something is chosen clears it and reports an empty bean to
 * selectCallback.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.AddHuatiActivity;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.NextBiaoqianFragment;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.NextBiaoqianFragment2;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class SelectChanPinView extends LinearLayout {
    private Context ctx;

    View myView;
    ImageView imChanpin;
    TextView tvChanpinname;
    TextView tvChanpindesc;

    private final String pName;
    private final String pDesc;
    private final String mytag;
    private final boolean mShowLine;
    private Drawable mSelectSrc;
    private Drawable mNormalSrc;
    private String gid;
    private String gname;
    private MyOnClick.title selectCallback;
    private int mType;

    public SelectChanPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their position in the MyView styleable, not by generated constant
        // names, so reordering that styleable would change which values are picked up here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        mSelectSrc = a.getDrawable(20);
        mNormalSrc = a.getDrawable(15);
        mytag = a.getString(13);
        // The divider lines are shown unless the attribute turns them off.
        mShowLine = a.getBoolean(24, true);

        // A missing icon falls back to a built-in drawable, so both icons are non-null by the time
        // init uses them.
        if (mSelectSrc == null) {
            mSelectSrc = getResources().getDrawable(R.drawable.icon_tianjiachanp);
        }

        if (mNormalSrc == null) {
            mNormalSrc = getResources().getDrawable(R.drawable.icon_tianjiachanphei);
        }

        // mytag holds "name,description"
        if (ZzTool.isNoEmpty(mytag)) {
            // Only the first two pieces are used, so a tag of "A,B" gives the name A and the hint
            // B.
            String[] split = mytag.split(",");
            pName = split[0];
            pDesc = split[1];
        } else {
            // With no tag, the row gets the product labels, and that also selects the product
            // picker branch when the row is tapped.
            pName = "添加产品";
            pDesc = "添加合适的产品会获得更多的点赞哦";
        }

        // Recycled after every attribute has been copied into a field and before init, which reads
        // only those fields.
        a.recycle();
        init(context);
    }

    private void init(Context ctx) {
        this.ctx = ctx;
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_selectcpview, this);
        imChanpin = (ImageView) myView.findViewById(R.id.im_chanpin);
        tvChanpinname = (TextView) myView.findViewById(R.id.tv_chanpinname);
        tvChanpindesc = (TextView) myView.findViewById(R.id.tv_chanpindesc);

        if (mShowLine) {
            myView.findViewById(R.id.ll_line2).setVisibility(VISIBLE);
            myView.findViewById(R.id.ll_line1).setVisibility(VISIBLE);
        } else {
            myView.findViewById(R.id.ll_line2).setVisibility(GONE);
            myView.findViewById(R.id.ll_line1).setVisibility(GONE);
        }

        // The row starts in its unselected look: the normal icon, the hint with an arrow to its
        // right, and the label.
        imChanpin.setImageDrawable(mNormalSrc);
        tvChanpindesc.setText(pDesc);
        ZzTool.setDrawableRight(tvChanpindesc, R.drawable.pic_backright);
        tvChanpinname.setText(pName);

        // The listener is on the whole view, so performClick from the hint handler also lands
        // here. Only pName decides which branch runs, and a custom label that matches none of the
        // three strings makes the tap do nothing.
        ImgUtils.setOnClick(this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("添加产品".equals(pName)) {
                    NextBiaoqianFragment fragment = NextBiaoqianFragment.newInstance("选择产品");
                    fragment.showDialog(ctx);
                    // The picker returns the chosen item as a JSON string. It is passed unchanged
                    // to selectCallback, and then the row is redrawn with the name, the selected
                    // icon, an empty hint with the delete icon, and the selected colour.
                    fragment.setFabuListener(new MyOnClick.title() {
                        @Override
                        public void OnClick(String title) {
                            MHSearchBean bean = JsonUtils.parse(title, MHSearchBean.class);
                            gid = bean.getId();
                            gname = bean.getName();

                            if (selectCallback != null) {
                                selectCallback.OnClick(title);
                            }
                            imChanpin.setImageDrawable(mSelectSrc);

                            ZzTool.setDrawableRight(tvChanpindesc, R.mipmap.shanchu);
                            tvChanpindesc.setText("");

                            tvChanpinname.setText(gname);

                            tvChanpinname.setTextColor(Color.parseColor("#5983d3"));
                        }
                    });
                }

                if ("添加标签".equals(pName)) {
                    NextBiaoqianFragment2 fragment = NextBiaoqianFragment2.newInstance("选择标签");
                    // mType is read when the row is tapped, so setType must be called before that
                    // for the tag picker to receive it.
                    fragment.setType(mType);
                    fragment.showDialog(ctx);
                    fragment.setFabuListener(new MyOnClick.title() {
                        @Override
                        public void OnClick(String title) {
                            MHSearchBean bean = JsonUtils.parse(title, MHSearchBean.class);
                            gid = bean.getId();
                            gname = bean.getName();

                            if (selectCallback != null) {
                                selectCallback.OnClick(title);
                            }
                            imChanpin.setImageDrawable(mSelectSrc);

                            ZzTool.setDrawableRight(tvChanpindesc, R.mipmap.shanchu);
                            tvChanpindesc.setText("");

                            tvChanpinname.setText(gname);
                            tvChanpinname.setTextColor(Color.parseColor("#5983d3"));
                        }
                    });
                }

                // 选话题
                if ("选择话题".equals(pName)) {
                    Intent intent = new Intent(ctx, AddHuatiActivity.class);
                    // The chosen topic comes back through onActivityResult of the activity that
                    // ActTo.GetAct returns, under request code 120, so this branch changes none of
                    // this view's fields or its look.
                    ActTo.GetAct(ctx).startActivityForResult(intent, 120);
                }

            }
        });

        // While an item is chosen, this acts as a delete button. It sends a serialized empty
        // MHSearchBean to selectCallback so the listener can drop its selection, clears gid and
        // gname, and restores the unselected look. When nothing is chosen, it forwards the tap to
        // the row, which opens the matching picker.
        tvChanpindesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZzTool.isNoEmpty(gid)) {
                    if (selectCallback != null) {
                        MHSearchBean bean = new MHSearchBean();
                        selectCallback.OnClick(JsonUtils.Bean2Str(bean));
                    }
                    gid = "";
                    gname = "";
                    imChanpin.setImageDrawable(mNormalSrc);
                    tvChanpindesc.setText(pDesc);
                    ZzTool.setDrawableRight(tvChanpindesc, R.drawable.pic_backright);
                    tvChanpinname.setText(pName);
                    tvChanpinname.setTextColor(Color.parseColor("#3a3a3a"));
                } else {
                    SelectChanPinView.this.performClick();
                }
            }
        });
    }

    /**
     * Shows an existing choice without opening a picker. Unlike a picker selection, it does not
     * notify selectCallback, and a later tap on the hint clears it in the same way whenever id is
     * non-empty.
     */
    public void setName(String name, String id) {
        this.gid = id;
        this.gname = name;
        imChanpin.setImageDrawable(mSelectSrc);

        ZzTool.setDrawableRight(tvChanpindesc, R.mipmap.shanchu);
        tvChanpindesc.setText("");

        tvChanpinname.setText(gname);
        tvChanpinname.setTextColor(Color.parseColor("#5983d3"));
    }

    /**
     * This one listener receives both selections and clears. With null, the row still changes its
     * look but nobody is told.
     */
    public void setIsSelect(MyOnClick.title selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
