/*
 * Fills a TextView with text justified to a pixel width by padding the gaps between words with
 * extra spaces. justify splits the text into paragraphs at runs of newlines. lineBreak then packs
 * each paragraph's words into lines measured with the view's paint, and justifyLine widens every
 * line except the last one of each paragraph. The result is sent as HTML with non-breaking spaces
 * and line breaks so the padding is kept when it is rendered.
 */
package com.sellatec.com.tools.utils;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class TextJustification {

    public static void justify(TextView textView, String text, float width, int fontSize) {


        TextPaint textPaint = textView.getPaint();

        ArrayList<String> processedLines = new ArrayList<>();

        ArrayList<String> originalLines = paraBreak(text, textView);
        String finalString = "";
        for (int i = 0; i < originalLines.size(); i++) {
            String line = originalLines.get(i).trim();
            ArrayList<String> lineBreakOutput = lineBreak(line, textPaint, width);

            // The packed lines are joined with single spaces and only paragraphs end in a newline;
            // the replaceFirst calls strip leading whitespace, including the space lineBreak puts
            // before a paragraph's first word.
            String cmb = TextUtils.join(" ", lineBreakOutput).
                    replaceFirst("\\s*", "").
                    replaceFirst("\\s*", "");

            finalString = finalString + cmb + "\n";
        }

        // Spaces become &nbsp; so HTML does not collapse the padding, and newlines become <br>.
        textView.setText(Html.fromHtml(finalString.replace(" ", "&nbsp;").replace("\n", "<br>")));
    }


    private static String justifyLine(String s, int noSpaces) {
        String[] words = s.split("\\s");
        String justifiedLine = "";

        String extraSpace = " ";

        // 只有一个词时没有可分配的间隔
        while (words.length > 1 && noSpaces >= words.length - 1) {
            extraSpace = extraSpace + " ";//使用空格美化文章，每个空格平均分配

	        noSpaces = noSpaces - (words.length - 1);
        }

        int index = 0;
        for (String word : words) {
            if (index < noSpaces) {
                justifiedLine = justifiedLine + word + " " + extraSpace;
            } else {
                justifiedLine = justifiedLine + word + extraSpace;
            }
            index++;
        }

        return justifiedLine;
    }

    private static ArrayList<String> lineBreak(String line, Paint textPaint, float width) {
        String[] words = line.split("\\s");
        ArrayList<String> paraLines = new ArrayList<>();

        String newLine = "";
        for (String word : words) {
            if (textPaint.measureText(newLine + " " + word) <= width) {
                newLine = newLine + " " + word;
            } else {
                float newLineLength = textPaint.measureText(newLine);
                float totalAvailableSpace = width - newLineLength;
                float spaceWidth = textPaint.measureText(" ");
                int noSpaces = (int) (totalAvailableSpace / spaceWidth);
                newLine = justifyLine(newLine, noSpaces);

                paraLines.add(newLine);
                newLine = word;
            }
        }
        // The last line of each paragraph is added without justification.
        paraLines.add(newLine);

        return paraLines;
    }

    public static ArrayList<String> paraBreak(String text, TextView textView) {
        ArrayList<String> paraLines = new ArrayList<>();
        // Runs of newlines count as one break, so blank lines between paragraphs are dropped.
        String[] lines = text.split("\\n+");
        for (String line : lines) {
            paraLines.add(line);
        }

        return paraLines;
    }
}
