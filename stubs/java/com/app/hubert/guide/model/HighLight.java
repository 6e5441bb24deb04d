// Stand-in for the NewbieGuide library: shows guide pages over the activity with the given views left uncovered.
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        CIRCLE,
        RECTANGLE
    }
}
