package com.belmeria.baseui.view.verticalindicator.widget;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * A tab of {@link com.belmeria.baseui.view.verticalindicator.VerticalTabLayout}, and the
 * {@link TabTitle} that says what it shows.
 */
public interface ITabView {

    /**
     * Text of a tab, with the text size, colour and typeface it has while selected and while not.
     * Made with a {@link Builder}.
     */
    class TabTitle {
        private final String content;
        /** Text sizes in sp. */
        private final int selectedTextSize;
        private final int normalTextSize;
        /** Colours as ARGB values. */
        private final int selectedTextColor;
        private final int normalTextColor;
        /** Null stands for the default typeface. */
        private final Typeface selectedTypeface;
        private final Typeface normalTypeface;

        /**
         * The values are copied when build is called. Later changes to the builder leave a built
         * title as it is, and one builder can build several titles.
         */
        private TabTitle(Builder builder) {
            content = builder.content;
            selectedTextSize = builder.selectedTextSize;
            normalTextSize = builder.normalTextSize;
            selectedTextColor = builder.selectedTextColor;
            normalTextColor = builder.normalTextColor;
            selectedTypeface = builder.selectedTypeface;
            normalTypeface = builder.normalTypeface;
        }

        public String getContent() {
            return content;
        }

        /**
         * Text size in sp for the selected (true) or unselected (false) tab.
         */
        public int getTextSize(boolean selected) {
            return selected ? selectedTextSize : normalTextSize;
        }

        /**
         * Text colour for the selected (true) or unselected (false) tab.
         */
        public int getTextColor(boolean selected) {
            return selected ? selectedTextColor : normalTextColor;
        }

        /**
         * Typeface for the selected (true) or unselected (false) tab; null for the default one.
         */
        public Typeface getTypeface(boolean selected) {
            return selected ? selectedTypeface : normalTypeface;
        }

        /**
         * Builds a {@link TabTitle}. Each pair of values is given selected first, then unselected.
         * Unset values: empty text, 16sp, black when selected and grey when not, default typeface.
         */
        public static class Builder {
            /**
             * Starts as "", so getContent returns null only after setContent(null).
             */
            private String content = "";
            /**
             * Both states default to 16 sp, so the size changes on selection only when setTextSize
             * gives two different values.
             */
            private int selectedTextSize = 16;
            private int normalTextSize = 16;
            /**
             * Without setTextColor, a selected tab shows black and an unselected one grey.
             */
            private int selectedTextColor = Color.BLACK;
            private int normalTextColor = Color.GRAY;
            /**
             * Null means TabView falls back to Typeface.DEFAULT.
             */
            private Typeface selectedTypeface;
            private Typeface normalTypeface;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            /**
             * @param selected text size in sp while the tab is selected
             * @param normal   text size in sp while it is not
             */
            public Builder setTextSize(int selected, int normal) {
                // No range check is made. The values reach TextView as sp sizes as given.
                selectedTextSize = selected;
                normalTextSize = normal;
                return this;
            }

            /**
             * @param selected text colour (ARGB) while the tab is selected
             * @param normal   text colour (ARGB) while it is not
             */
            public Builder setTextColor(int selected, int normal) {
                selectedTextColor = selected;
                normalTextColor = normal;
                return this;
            }

            /**
             * @param selected typeface while the tab is selected
             * @param normal   typeface while it is not
             */
            public Builder setTypeface(Typeface selected, Typeface normal) {
                selectedTypeface = selected;
                normalTypeface = normal;
                return this;
            }

            /**
             * Every call gives a separate TabTitle holding the builder's current values.
             */
            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
