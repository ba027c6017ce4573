/*
 * Lists attribute ids in one int array per view, and pairs each array with int fields that name a
 * position in it. For every array here, its own index fields together take each value from 0 to
 * its length minus one exactly once. A read such as CommonRedDotView[CommonRedDotView_redDotSize]
 * therefore picks the slot for that attribute. All fields are public, static and not final.
 */
package com.tencent.wemeet.sdk;

public final class R$styleable {
        /**
         * Nineteen entries in ascending order, and the indices below do not follow declaration
         * order: redDotAlign is 18 and reads the last entry, 2130970353, while redDotSize is 13
         * and reads 2130969644.
         */
        public static int[] CommonRedDotView = {2130968900, 2130968901, 2130968908, 2130969033, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969206, 2130969644, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353};
        /**
         * The four childPadding indices 14 to 17 point at the consecutive entries 2130970349 to
         * 2130970352.
         */
        public static int CommonRedDotView_childPaddingBottom = 14;
        public static int CommonRedDotView_childPaddingEnd = 15;
        public static int CommonRedDotView_childPaddingStart = 16;
        public static int CommonRedDotView_childPaddingTop = 17;
        public static int CommonRedDotView_imageHeight = 0;
        public static int CommonRedDotView_imageWidth = 1;
        public static int CommonRedDotView_isBindLifeCycle = 2;
        public static int CommonRedDotView_needBindExposure = 3;
        public static int CommonRedDotView_redDotAlign = 18;
        public static int CommonRedDotView_redDotGravity = 4;
        public static int CommonRedDotView_redDotMarginBottom = 5;
        public static int CommonRedDotView_redDotMarginLeft = 6;
        public static int CommonRedDotView_redDotMarginRight = 7;
        public static int CommonRedDotView_redDotMarginTop = 8;
        public static int CommonRedDotView_redDotPath = 9;
        public static int CommonRedDotView_redDotShow = 10;
        public static int CommonRedDotView_redDotStyle = 11;
        public static int CommonRedDotView_syncParentVisible = 12;
        public static int CommonRedDotView_redDotSize = 13;
        /**
         * The only index for this single-entry array, and for LinkedLayout below, is 0.
         */
        public static int[] IconsAfterNickName = {2130969012};
        public static int IconsAfterNickName_margin = 0;
        /**
         * Its one entry, 16842927, lies outside the 2130xxxxxx range that every other array entry
         * here falls in.
         */
        public static int[] LinkedLayout = {16842927};
        public static int LinkedLayout_android_gravity = 0;
        /**
         * Three entries; the indices 0 to 2 follow the order of the field names.
         */
        public static int[] SwipeMenuLayout = {2130968907, 2130968990, 2130969192};
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        /**
         * Eight consecutive ids from 2130969508 to 2130969515; indices 0 to 7 follow the name
         * order, so wmcropBorderColor reads 2130969508.
         */
        public static int[] WMCropImageView = {2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515};
        public static int WMCropImageView_wmcropBorderColor = 0;
        public static int WMCropImageView_wmcropBorderWidth = 1;
        public static int WMCropImageView_wmcropFocusHeight = 2;
        public static int WMCropImageView_wmcropFocusWidth = 3;
        public static int WMCropImageView_wmcropHorizontalPadding = 4;
        public static int WMCropImageView_wmcropMaskColor = 5;
        public static int WMCropImageView_wmcropStyle = 6;
        public static int WMCropImageView_wmcropVerticalPadding = 7;
        public static int[] WeChatPrivateMeetActionView = {2130968609, 2130969191};
        public static int WeChatPrivateMeetActionView_actionText = 0;
        public static int WeChatPrivateMeetActionView_svgSrcCompat = 1;

        /**
         * Private and empty, so no other class can create an instance.
         */
        private R$styleable() {
        }
    }
