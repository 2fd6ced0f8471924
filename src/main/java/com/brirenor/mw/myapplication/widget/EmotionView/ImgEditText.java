/*
 * An edit text that embeds pictures as [img]path[/img] tags and shows each one as a bitmap scaled
 * to a third of the screen width. appendImg adds a tag for an existing file and re-renders the
 * whole text through getEmotionContent. For output, getTextAll returns the text with each tag's
 * path replaced by its order number, and getImgAll returns the files in that same order, so number
 * n pairs with element n-1.
 */
package com.brirenor.mw.myapplication.widget.EmotionView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImgEditText extends AppCompatEditText {

    private Context ctx;
    /**
     * Because of \S+, a path that contains whitespace never matches and stays plain text.
     */
    Pattern patternEmotion = Pattern.compile("\\[img\\]\\S+\\[/img\\]");
    private int picwith;

    public ImgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        // Bitmap target width; e.g. a width of 1080 gives 360.
        picwith = UIUtils.getScreenWidth() / 3;
    }


    /**
     * 添加图片，参数为图片文件名
     */
    public void appendImg(String Filename) {
        File file = new File(Filename);
        // Paths that are missing or are not regular files are ignored, and the text is left
        // unchanged.
        if (!file.isFile()) {
            return;
        }
        String text = getText().toString();
        // A CRLF goes before the tag when ZzTool.isNoEmpty(text) holds, so each picture starts on
        // its own line. Another CRLF is appended after setText, which leaves the cursor on a fresh
        // line.
        if (ZzTool.isNoEmpty(text)) {
            text += "\r\n";
        }
        text += "[img]" + Filename + "[/img]";
        SpannableStringBuilder emojiString = getEmotionContent(text);
        setText(emojiString);
        setSelection(emojiString.length());
        append("\r\n");
    }

    public String getTextAll() {
        String text = getText().toString();

        Matcher matcher = patternEmotion.matcher(text);
        int i = 0;
        while (matcher.find()) {
            String group = matcher.group();
            i++;
            // Tags are numbered in order of appearance; e.g.
            // "a[img]/x.jpg[/img]b[img]/y.jpg[/img]" becomes "a[img]1[/img]b[img]2[/img]".
            text = text.replace(group, "[img]" + i + "[/img]");
        }
        return text;
    }


    public List<File> getImgAll() {
        String text = getText().toString();
        Matcher matcher = patternEmotion.matcher(text);
        List<String> matcherlist = new ArrayList<String>();
        List<File> filelist = new ArrayList<>();
        while (matcher.find()) {
            String group = matcher.group();
            matcherlist.add(group);
        }
        for (int i = 0; i < matcherlist.size(); i++) {
            String s = matcherlist.get(i);
            s = s.replace("[img]", "").replace("[/img]", "");
            filelist.add(new File(s));
        }
        return filelist;
    }

    public SpannableStringBuilder getEmotionContent(String str) {

        Matcher matcher = patternEmotion.matcher(str);
        List<String> matcherlist = new ArrayList<String>();
        while (matcher.find()) {
            String group = matcher.group();
            matcherlist.add(group);
        }
        for (int i = 0; i < matcherlist.size(); i++) {
            str = str.replace(matcherlist.get(i), "###&&&" + matcherlist.get(i) + "###&&&");
        }
        String s[] = str.split("###&&&");

        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(ctx, "");
        for (int i = 0; i < s.length; i++) {
            String value = s[i];

            // A tag piece is decoded from the path inside it and scaled to picwith before it is
            // attached. The tag text is appended as the span's content, so getText still holds the
            // path.
            if (patternEmotion.matcher(value).matches()) {
                String Filename = value.replace("[img]", "");
                Filename = Filename.replace("[/img]", "");
                Bitmap bitmap = BitmapFactory.decodeFile(Filename);
                bitmap = BitmapUtils.scaleByWidth(bitmap, picwith);
                builder = builder.append(value).setBitmap(bitmap);
            } else {
                builder = builder.append(value);
            }
        }

        return builder.create();
    }

}
