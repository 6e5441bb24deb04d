/*
 * Holds the file, id, type and url of an animation as a plain Serializable with getters and
 * setters and no logic.
 */
package com.sellatec.com.ui.mine.bean;

import java.io.Serializable;

/**
 * Uses Java serialization rather than Parcelable. Every field stays null or 0 until its setter
 * runs.
 */
public class AnimationGiftBean implements Serializable {

    private String animationFile;
    private String animationId;
    private int animationType;
    private String animationUrl;

    public String getAnimationFile() {
        return animationFile;
    }

    public String getAnimationId() {
        return animationId;
    }

    public int getAnimationType() {
        return animationType;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationFile(String animationFile) {
        this.animationFile = animationFile;
    }

    public void setAnimationId(String animationId) {
        this.animationId = animationId;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }
}
