package com.chyrta.onboarder;

/** Stand-in for the Onboarder library (not served): one intro page, its image and its colour resources. */
public class OnboarderPage {
    final String title;
    final String description;
    final int imageResId;
    int titleColor = android.R.color.black;
    int descriptionColor = android.R.color.black;
    int backgroundColor = android.R.color.white;

    public OnboarderPage(String title, String description, int imageResId) {
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
    }

    /** Title colour, a colour resource. */
    public void setTitleColor(int colorRes) {
        titleColor = colorRes;
    }

    /** Description colour, a colour resource. */
    public void setDescriptionColor(int colorRes) {
        descriptionColor = colorRes;
    }

    /** Background colour, a colour resource. */
    public void setBackgroundColor(int colorRes) {
        backgroundColor = colorRes;
    }
}
