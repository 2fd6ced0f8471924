/*
 * Shows a level badge, optionally with a read-only progress bar and "current/max" text. setText
 * picks the level's images from parallel ten-entry arrays, so level must be 0 to 9. With isQidong
 * true it fills the bar and text and makes a click open JYJIuFragment through ActManager.
 * Otherwise it shows the other badge set, narrows the view to 40 dp and hides the bar and text.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JYJIuFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.UIUtils;

public class MyScoreSeekBar extends LinearLayout {
   private ImageView imViewbj;
   private TextView tvGamenei;
   private AppCompatSeekBar mappCompatBar;
    View myView;
    public MyScoreSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_myscoreview,this);
        imViewbj = (ImageView) myView. findViewById(R.id.im_viewbj);
        tvGamenei = (TextView)myView.findViewById(R.id.tv_gamenei);
        mappCompatBar = (AppCompatSeekBar) myView. findViewById(R.id.mAppCompatBar);
        // Disabled so the user cannot drag it; only setText changes the progress.
        mappCompatBar.setEnabled(false);
    }

    /**
     * Indexed by level like bjid and bjidColor; this set is used when isQidong is false.
     */
    int [] bjnoid=new int[]{
            R.drawable.pic_scoreno0,
            R.drawable.pic_scoreno1,
            R.drawable.pic_scoreno2,
            R.drawable.pic_scoreno3,
            R.drawable.pic_scoreno4,
            R.drawable.pic_scoreno5,
            R.drawable.pic_scoreno6,
            R.drawable.pic_scoreno7,
            R.drawable.pic_scoreno8,
            R.drawable.pic_scoreno9
    };
    //等级图片数组
    int [] bjid=new int[]{
            R.drawable.pic_scorelevel0,
            R.drawable.pic_scorelevel1,
            R.drawable.pic_scorelevel2,
            R.drawable.pic_scorelevel3,
            R.drawable.pic_scorelevel4,
            R.drawable.pic_scorelevel5,
            R.drawable.pic_scorelevel6,
            R.drawable.pic_scorelevel7,
            R.drawable.pic_scorelevel8,
            R.drawable.pic_scorelevel9
    };
    //进度数组
    int [] bjidColor=new int[]{
            R.drawable.beauty_jifen_seek_bar0,
            R.drawable.beauty_jifen_seek_bar1,
            R.drawable.beauty_jifen_seek_bar2,
            R.drawable.beauty_jifen_seek_bar3,
            R.drawable.beauty_jifen_seek_bar4,
            R.drawable.beauty_jifen_seek_bar5,
            R.drawable.beauty_jifen_seek_bar6,
            R.drawable.beauty_jifen_seek_bar7,
            R.drawable.beauty_jifen_seek_bar8,
            R.drawable.beauty_jifen_seek_bar9
    };
    String [] bjColor=new String[]{
            "#ffe5e5e5",
            "#ffffcebf",
            "#ffe1e3ff",
            "#ffd25f2d",
            "#ff4bccff",
            "#ffff924e",
            "#ffff8e1d",
            "#ffff623f",
            "#ffffc44d",
            "#fffeb41d"
    };
    public void setText( int level,float d1,float d2,boolean isQidong) {
        //级别
        if (isQidong){
            imViewbj.setImageResource(bjid[level]);
            mappCompatBar.setProgressDrawable(getResources().getDrawable(bjidColor[level]));
            // Progress is the percentage d1/d2, for example 30/120 gives 25. With d2 of 0, float
            // division gives Infinity, which casts to Integer.MAX_VALUE, or NaN when d1 is also 0,
            // which casts to 0.
            mappCompatBar.setProgress((int) (d1/d2*100));
            // Both values are truncated toward zero, so 30.7 shows as 30.
            tvGamenei.setText((int)d1+"/"+(int)d2);
            myView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                        ActManager.ShowFragmentFromAct(getContext(), JYJIuFragment.class.getName(),"经验记录","");
                }
            });
        }else{
            imViewbj.setImageResource(bjnoid[level]);
            // Requires the view to already have layout params, which means it has been given a
            // parent.
            getLayoutParams().width= UIUtils.dip2px(40);
            mappCompatBar.setVisibility(GONE);
            tvGamenei.setVisibility(GONE);
        }


    }
}
