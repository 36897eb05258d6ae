/*
 * Lays out the main screen for any screen size by scaling every view, then setting positions by
 * hand. A help label sits in the right part of the screen, and the high score label, score label
 * and restart button stack below it. Two radio buttons sit to the right of the button, centred on
 * it. The steps must run in this order because each view's position reads the one placed before
 * it.
 */
package com.SoldeLio.PokerSquares.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Runs before the explicit placement, so the values set below replace the scaled ones.
		LayoutBuilder.scaleAll(views);
		views.get("lblhelp").vw.setTop((int)(10d * scale));
		views.get("lblhelp").vw.setLeft((int)(0.65 * width));
		views.get("lblhelp").vw.setWidth((int)(0.3 * width));
		// With height 800 the label is 360 high.
		views.get("lblhelp").vw.setHeight((int)(0.45 * height));
		// With scale 2 and top 20, this gives 20 + 360 + 20 = 400.
		views.get("lblhiscore").vw.setTop((int)(views.get("lblhelp").vw.getTop() + views.get("lblhelp").vw.getHeight() + 10d * scale));
		views.get("lblhiscore").vw.setLeft(views.get("lblhelp").vw.getLeft());
		views.get("lblhiscore").vw.setWidth(views.get("lblhelp").vw.getWidth());
		views.get("lblscore").vw.setTop((int)(views.get("lblhiscore").vw.getTop() + views.get("lblhiscore").vw.getHeight() + 10d * scale));
		views.get("lblscore").vw.setLeft(views.get("lblhiscore").vw.getLeft());
		views.get("lblscore").vw.setWidth(views.get("lblhiscore").vw.getWidth());
		views.get("btnrestart").vw.setTop((int)(views.get("lblscore").vw.getTop() + views.get("lblscore").vw.getHeight() + 10d * scale));
		views.get("btnrestart").vw.setLeft(views.get("lblhelp").vw.getLeft());
		// Integer division centres the radio on the button's midline.
		views.get("radmode1").vw.setTop(views.get("btnrestart").vw.getTop() + views.get("btnrestart").vw.getHeight() / 2 - views.get("radmode1").vw.getHeight() / 2);
		views.get("radmode1").vw.setLeft((int)(views.get("btnrestart").vw.getLeft() + views.get("btnrestart").vw.getWidth() + 10d * scale));
		views.get("radmode2").vw.setTop(views.get("btnrestart").vw.getTop() + views.get("btnrestart").vw.getHeight() / 2 - views.get("radmode2").vw.getHeight() / 2);
		// The gap here is half the one used between the button and the first radio.
		views.get("radmode2").vw.setLeft((int)(views.get("radmode1").vw.getLeft() + views.get("radmode1").vw.getWidth() + 5d * scale));
		
    }
}
