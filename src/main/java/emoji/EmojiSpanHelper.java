/*
 * Watches an EditText and replaces bracketed emoji codes with image spans. On each text change it
 * loads the emoji list once from the emoji manager, removes every existing emoji span, then scans
 * the whole text again. It attaches a span for each code whose name matches an emoji whose file
 * exists on disk. The emoji list and the pixel size are kept between calls.
 */
package emoji;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.EditText;

import com.eltalin.base.richtext.entity.EmojiData;
import com.eltalin.base.richtext.entity.EmojiFatherBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppGlobals;
import emojidata.EmojiManager;
import font.FontUtils;
import app.common.ValueUtils;
import storage.EmojiStorage;
import watcher.BaseTextWatcher;

public class EmojiSpanHelper extends BaseTextWatcher {
    /**
     * Flat list of the emoji from every group. It stays null until the first text change calls
     * loadEmojis.
     */
    public ArrayList<EmojiData> emojiList;
    /**
     * 表情对应的正则表达式
     */
    public static final Pattern EMOJI_PATTERN = Pattern.compile("(\\[([^\\[\\]].*?)])");

    /**
     * -1 means not yet measured. The first text change takes the EditText's text size, and that
     * size is kept for all later changes.
     */
    public int emojiSize = -1;

    @Override
    public void onTextChanged(EditText view, CharSequence s, int start, int before, int count) {

        // The emoji list is loaded lazily on the first change, so nothing is read until the user
        // types.
        if (emojiList==null){
            loadEmojis();
        }

        emojiSize=emojiSize == -1 ? FontUtils.getTextSize(view) : emojiSize;
        // All emoji spans are removed before the scan, so an edit that breaks a code leaves no
        // stale image behind. The whole text is rebuilt on every change, so the work grows with
        // text length.
        removeEmojiSpans(view.getText(), 0, s.toString().length());
        // The pattern needs "[", then one character that is not a bracket, then as little as
        // possible up to the next "]". "[smile]" matches, "[]" does not. The whole match, brackets
        // included, is the name that gets looked up.
        Matcher emojiMatcher = EMOJI_PATTERN.matcher(s.toString());
        if (emojiMatcher != null) {
            while (emojiMatcher.find()) {
                String content = emojiMatcher.group();
                //表情的起始下标索引
                int emojiStartIndex = emojiMatcher.start();

                Drawable emotionDrawable = findEmojiDrawable(emojiMatcher.group());
                if (emotionDrawable != null) {
                    // Bounds start at 0,0 and form a square with the text-size side length, which
                    // EmojiImageSpan relies on for width and centring.
                    emotionDrawable.setBounds(0, 0, emojiSize, emojiSize);
                    EmojiImageSpan emojiImageSpan = new EmojiImageSpan(emotionDrawable);

                    int spanSize = view.getText().length();
                    // The span is set only when the check on the start and end index passes. With
                    // exclusive-exclusive flags, text typed at either edge stays outside the span.
                    if (ValueUtils.isValidAndDifferent(emojiStartIndex, emojiStartIndex + content.length())) {
                        view.getText().setSpan(emojiImageSpan, emojiStartIndex, emojiStartIndex + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    /**
     * 清除edittext图片
     */
    public final void removeEmojiSpans(Spannable spannable, int start, int lenght) {
        // Equal start and end means an empty range, such as empty text, so there is nothing to
        // remove. The third parameter serves as the end index.
        if (start == lenght) {
            return;
        }
        EmojiImageSpan[] sss = spannable.getSpans(start, lenght, EmojiImageSpan.class);
        for (int k = 0; k < sss.length; k++) {
            spannable.removeSpan(sss[k]);
        }
    }

    /**
     * 从表情列表里面获取表情图片
     *
     * @param name 需要匹配的表情名
     */
    public final Drawable findEmojiDrawable(String name) {
        // Searches the list for an exact name match. Returns null when the list is empty, when no
        // entry matches, or when the first matching entry's file is missing from the emoji
        // directory.
        if (emojiList!=null && emojiList.size() != 0) {
            for (EmojiData emotion : emojiList) {
                if (name.equals(emotion.getName())) {
                    String path = EmojiStorage.getDirectory() + File.separator + emotion.getFileName();
                    File emojiFile = new File(path);
                    if (emojiFile.exists()) {
                        // The bitmap is decoded from disk on every match, on every text change.
                        // This method keeps no cache.
                        return new BitmapDrawable(AppGlobals.context.getResources(), BitmapFactory.decodeFile(emojiFile.getPath()));
                    }
                    // only the first emoji with this name is used
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds emojiList by joining every group's expression list in group order. Entries that
     * appear in more than one group are kept, and the earliest one is the one findEmojiDrawable
     * uses.
     */
    public final void loadEmojis() {
        List<EmojiFatherBean> emojiFathers = EmojiManager.getInstance().getEmojiFathers();
        emojiList = new ArrayList<>();
        for (int i = 0; i < emojiFathers.size(); i++) {
            emojiList.addAll(emojiFathers.get(i).getExpressionList());
        }
    }
}
