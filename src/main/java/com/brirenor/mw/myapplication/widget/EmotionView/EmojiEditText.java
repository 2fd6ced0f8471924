/*
 * Combines a text field with a grid of emoji images, inflated from reply_layout. Tapping a grid
 * cell appends that emoji's bracketed name to the text, then re-renders the whole text through
 * getEmotionContent, which swaps every recognised tag for its image. The last cell acts as
 * backspace instead. The emotion button hides the soft keyboard and toggles the grid between shown
 * and gone, and the emoji table and images come from EmotionUtils.
 */
package com.brirenor.mw.myapplication.widget.EmotionView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListBaseAdapter;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiEditText extends LinearLayout {

    private EditText editText;
    private final GridView grid;
    private Context ctx;

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        LayoutInflater.from(ctx).inflate(R.layout.reply_layout, this);
        editText = (EditText) findViewById(R.id.edit_text);
        grid = (GridView) findViewById(R.id.emotion_layout);
        final List<emotion> list = EmotionUtils.getList();
        // One column per 80 units of the width UIUtils.getScreenWidth returns, rounded down; e.g.
        // 1080 gives 13 columns.
        grid.setNumColumns(UIUtils.getScreenWidth() / 80);
        ListBaseAdapter<emotion> baseAdapter = new ListBaseAdapter<emotion>(ctx, R.layout.emotion_gird_item, list) {

            @Override
            protected void loadView(ViewHolder holder, emotion item, int position) {
                holder.setImageResid(R.id.image, item.getSrc());
            }

            @Override
            protected void onItemClick(emotion item, int position) {
                // The last entry of the EmotionUtils list is the delete icon, so a tap there sends
                // a DEL key down and up to the field, which deletes the way the backspace key
                // does.
                if (position == list.size() - 1) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                    return;
                }
                appendEmoji(item.getName());
            }
        };
        grid.setAdapter(baseAdapter);
        findViewById(R.id.emotion_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(editText);
                if (grid.getVisibility() == View.GONE) {
                    grid.setVisibility(View.VISIBLE);
                } else {
                    grid.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * The tag is added to the plain string and the whole text is rebuilt, because setText replaces
     * the content. The cursor then moves to the end, so emojis are added at the end rather than at
     * the cursor.
     */
    public void appendEmoji(String emo) {
        String text = editText.getText().toString();
        text += emo;
        SpannableStringBuilder emojiString = getEmotionContent(getContext(), text);
        editText.setText(emojiString);
        editText.setSelection(emojiString.length());
    }

    private String getTextAll() {
        String text = editText.getText().toString();
        return text;
    }


    /**
     * 匹配文本中的emoji表情
     */
    public static SpannableStringBuilder getEmotionContent(Context context, String str) {
        Pattern patternEmotion = Pattern.compile("\\[([\u4e00-\u9fa5])+\\]");
        SpannableString spannableString = new SpannableString(str);
        Matcher matcher = patternEmotion.matcher(spannableString);
        List<String> matcherlist = new ArrayList<String>();
        while (matcher.find()) {
            String group = matcher.group();
            matcherlist.add(group);
        }
        for (int i = 0; i < matcherlist.size(); i++) {
            // Each tag found is wrapped in the ###&&& marker so that split keeps each tag as one
            // whole piece; e.g. "hi[微笑]ok" becomes "hi###&&&[微笑]###&&&ok" and splits into "hi",
            // "[微笑]" and "ok".
            str = str.replace(matcherlist.get(i), "###&&&" + matcherlist.get(i) + "###&&&");
        }
        String s[] = str.split("###&&&");
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(context, "");
        int size = UIUtils.dip2px(20);
        for (int i = 0; i < s.length; i++) {
            String value = s[i];
            // Only pieces that are a complete tag get an image, sized 20 dp square. A tag not in
            // the table, such as [你好], resolves through EmotionUtils.getSrc to the first entry's
            // image. The tag text is appended as well, so the underlying string keeps the name.
            if (patternEmotion.matcher(value).matches()) {
                int src = EmotionUtils.getSrc(value);
                Drawable drawable = context.getResources().getDrawable(src);
                drawable.setBounds(0, 0, size, size);
                builder = builder.append(value).setDrawable(drawable);
            } else {
                builder = builder.append(value);
            }
        }
        return builder.create();
    }
}
