/*
 * Edits rich text as spans inside the EditText and converts it to and from HTML. Bold comes from a
 * TextWatcher: onTextChanged records each change range, and afterTextChanged wraps those
 * characters in a bold span while both isBold and boldRun hold. insert clears boldRun, so inserted
 * images, links and tags are not bolded. getHtml turns tag links into onclick input buttons and
 * restores character references, and setHtml turns the buttons back into links before parsing.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本编辑器。内容是带 span 的文本：粗体 StyleSpan、图片 ImageSpan（source 为图片地址）、链接 URLSpan，
 * 游戏/话题标签也是 URLSpan（地址 "mw:goGamedetail:id" / "mw:goHuatidetail:id"）。
 * getHtml 输出 HTML，标签写成 input 按钮，点击时调用页面里的 MyOnClick.goGamedetail / goHuatidetail（见 AndroidtoJs）；
 * setHtml 读回同样的 HTML。
 */
public class RichEditor extends AppCompatEditText {
    /**
     * Captures the button's value, a method name starting with go, and the single-quoted argument.
     * The value must come before the onclick call, which is the order getHtml writes.
     */
    private static final Pattern INPUT = Pattern.compile("<input[^>]*?value=\"([^\"]*)\"[^>]*?MyOnClick\\.(go\\w+)\\('([^']*)'\\)[^>]*>");
    /**
     * Group 1 is the method, group 2 the id and group 3 the visible label.
     */
    private static final Pattern TAG_LINK = Pattern.compile("<a href=\"mw:(go\\w+):([^\"]*)\">(.*?)</a>");
    /**
     * Decimal numeric character references like the ones Html.toHtml writes for non-ASCII
     * characters.
     */
    private static final Pattern ENTITY = Pattern.compile("&#(\\d+);");
    /**
     * 粗体状态（工具栏按它显示图标），setBold 切换。
     */
    public boolean isBold;
    /**
     * 插入图片/标签会打断粗体，之后输入的字不再加粗，直到再调一次 setBold（调用方插入后都会这样做）。
     */
    private boolean boldRun;
    /**
     * Set by onTextChanged and read straight after in afterTextChanged for the same edit.
     */
    private int changeStart, changeCount;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 粗体状态下新输入的字加粗
                if (isBold && boldRun && changeCount > 0 && changeStart + changeCount <= s.length()) {
                    // Each change gets its own span covering start to start+count; the length
                    // check above skips ranges that no longer fit the text.
                    s.setSpan(new StyleSpan(Typeface.BOLD), changeStart, changeStart + changeCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    /**
     * 取得焦点；原本没有焦点时光标放到末尾。
     */
    public void focusEditor() {
        if (!hasFocus()) {
            requestFocus();
            // Moves the cursor to the end only when focus is newly requested, leaving an existing
            // cursor where it is.
            setSelection(getText().length());
        }
    }

    public boolean getBold() {
        return isBold;
    }

    /**
     * 切换粗体；若粗体刚被插入打断，则恢复粗体而不是关闭。
     */
    public void setBold() {
        // There are three states: off (false, false), on (true, true) and interrupted (true,
        // false). From interrupted this turns bold back on, from on it turns it off, and from off
        // it turns it on.
        if (isBold && !boldRun) {
            boldRun = true;
        } else {
            isBold = !isBold;
            boldRun = isBold;
        }
    }

    /**
     * 在光标处插入图片（独占一行），图片按编辑器宽度显示。
     */
    public void insertImage(String url, String alt) {
        // U+FFFC is the object replacement character that the ImageSpan draws over, and the
        // newline pushes later text onto a new line. The url stored as the span source is what
        // Html.toHtml writes as the img src.
        SpannableString s = new SpannableString("\uFFFC\n");
        s.setSpan(new ImageSpan(loadImage(url), url), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        insert(s);
    }

    public void insertLink(String href, String title) {
        SpannableString s = new SpannableString(title);
        s.setSpan(new URLSpan(href), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        insert(s);
    }

    /**
     * 插入游戏（tag 为空）或话题（tag 为 "话题"，显示为 #名称#）标签。
     */
    public void insertInput(String id, String name, String tag) {
        boolean huati = "话题".equals(tag);
        SpannableString s = new SpannableString(huati ? "#" + name + "#" : name);
        // The id follows the method name; for example, topic id 42 gives mw:goHuatidetail:42,
        // which TAG_LINK later splits back apart.
        s.setSpan(new URLSpan("mw:" + (huati ? "goHuatidetail" : "goGamedetail") + ":" + id), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        insert(s);
    }

    private void insert(CharSequence s) {
        boldRun = false;
        // Selection can be -1 when there is no cursor, so both ends are clamped to 0 and ordered
        // before the selection is replaced.
        int a = Math.max(getSelectionStart(), 0), b = Math.max(getSelectionEnd(), 0);
        getText().replace(Math.min(a, b), Math.max(a, b), s);
    }

    public void setHtml(String html) {
        // boldRun is cleared during setText so the watcher does not bold the loaded content, then
        // restored afterwards.
        boolean run = boldRun;
        boldRun = false;
        Matcher im = INPUT.matcher(html == null ? "" : html);
        StringBuffer ib = new StringBuffer();
        while (im.find()) {
            // Rebuilds the mw: link that getHtml had turned into a button, undoing the \x27
            // escape. quoteReplacement keeps any $ or backslash in the content literal.
            im.appendReplacement(ib, Matcher.quoteReplacement("<a href=\"mw:" + im.group(2) + ":" + im.group(3).replace("\\x27", "'") + "\">" + im.group(1) + "</a>"));
        }
        im.appendTail(ib);
        html = ib.toString();
        // Each img source goes through loadImage, so every image starts as a placeholder and fills
        // in later.
        SpannableStringBuilder b = new SpannableStringBuilder(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null));
        // Html.fromHtml adds trailing newlines after block elements; stripping them stops the text
        // from growing on every save and load.
        while (b.length() > 0 && b.charAt(b.length() - 1) == '\n') {
            b.delete(b.length() - 1, b.length());
        }
        setText(b);
        setSelection(b.length());
        boldRun = run;
    }

    /**
     * 没有内容时返回 ""。
     */
    public String getHtml() {
        // Html.toHtml writes each URLSpan as an a tag, which TAG_LINK then rewrites.
        String html = Html.toHtml(getText());
        Matcher t = TAG_LINK.matcher(html);
        StringBuffer tb = new StringBuffer();
        while (t.find()) {
            // Double quotes in the label become &quot; and single quotes in the id become \x27,
            // keeping the attribute and the JavaScript string intact. For example, topic 42
            // labelled #abc# gives value="#abc#" and onclick MyOnClick.goHuatidetail('42').
            t.appendReplacement(tb, Matcher.quoteReplacement("<input type=\"button\" value=\"" + t.group(3).replace("\"", "&quot;") + "\" onclick=\"MyOnClick." + t.group(1) + "('" + t.group(2).replace("'", "\\x27") + "')\">"));
        }
        t.appendTail(tb);
        html = tb.toString();
        // Html.toHtml 把非 ASCII 字符写成 &#数字; ，这里还原成字符
        Matcher m = ENTITY.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int c = Integer.parseInt(m.group(1));
            // Codes below 0x80 stay as references. Larger ones, including supplementary
            // characters, become the actual characters through toChars.
            m.appendReplacement(sb, Matcher.quoteReplacement(c < 0x80 ? m.group() : new String(Character.toChars(c))));
        }
        m.appendTail(sb);
        // trim removes the line break that Html.toHtml appends after the text.
        return sb.toString().trim();
    }

    /**
     * 先返回灰色占位图，图片下载完后换成图片并重新排版。
     */
    private Drawable loadImage(String url) {
        final LevelListDrawable d = new LevelListDrawable();
        // Width available for the image: the view width minus padding, or four fifths of the
        // screen width before layout.
        final int w = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : getResources().getDisplayMetrics().widthPixels * 4 / 5;
        d.addLevel(0, 0, new ColorDrawable(Color.parseColor("#EEEEEE")));
        // The gray placeholder is w by w/2 until the real image arrives.
        d.setBounds(0, 0, w, w / 2);
        // Uses the application context, so the load is tied to the application's lifetime rather
        // than an Activity's.
        Glide.with(getContext().getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable res, @Nullable Transition<? super Drawable> transition) {
                // Keeps the image's aspect ratio at the editor width. For example, w=800 with a
                // 1200×900 image gives h=600; a zero intrinsic width falls back to w/2.
                int h = res.getIntrinsicWidth() > 0 ? w * res.getIntrinsicHeight() / res.getIntrinsicWidth() : w / 2;
                d.addLevel(1, 1, res);
                d.setLevel(1);
                d.setBounds(0, 0, w, h);
                Editable e = getText();
                // Removing and re-adding the span that holds this drawable makes the text relayout
                // at the new height.
                for (ImageSpan span : e.getSpans(0, e.length(), ImageSpan.class)) {
                    if (span.getDrawable() == d) {
                        int start = e.getSpanStart(span), end = e.getSpanEnd(span);
                        e.removeSpan(span);
                        e.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return d;
    }
}
