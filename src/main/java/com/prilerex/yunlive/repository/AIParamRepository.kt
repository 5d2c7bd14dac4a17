/*
 * Holds the fixed catalogue of editing parameters for an AI photo editing screen as one singleton
 * of public mutable lists, plus a deep-copy helper. Menu entries are AIEditMenu values. Single
 * adjustments are BodyChild values keyed by strings such as "slim" or "temperature". Grouped tabs
 * are AIEditBody values whose child lists hold BodyChild entries, some of which nest further
 * through options or childs. The lists are built once and shared by every reader, so adding,
 * removing or changing list contents in place is seen by all later readers. The copy extension
 * gives a caller a separate object graph to edit, leaving the shared lists as they were.
 */
package com.prilerex.yunlive.repository

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AIEditBody
import com.prilerex.yunlive.data.AIEditMenu
import com.prilerex.yunlive.data.BodyChild
import com.prilerex.yunlive.utils.gson.GsonConvert

/**
 * Kotlin initializes this object the first time any member is used, building every list below in
 * declaration order. JVM class initialization runs that only once, even when several threads reach
 * the object at the same moment. Nothing in this object rebuilds or resets a list afterwards, so
 * whatever a caller writes into these lists stays there for the life of the process.
 */
object AIParamRepository {
    // 通过 Gson 序列化再反序列化实现深拷贝
    inline fun <reified T> T.copy(): T {
        // First half of the round trip: the whole receiver, nested lists and their BodyChild
        // entries included, becomes one JSON string through GsonConvert, so only what that
        // converter writes reaches the copy. This is a member extension, so outside the object it
        // is reachable with the object in scope, for example inside with(AIParamRepository) { ...
        // }. If T has its own member copy() that can be called with no arguments, Kotlin chooses
        // that member over this extension, and such a call never comes here.
        val json = GsonConvert.toJson(this)
        // The anonymous TypeToken subclass records the full generic type, which reified T makes
        // concrete at each inlined call site. For a MutableList<AIEditBody> it keeps the element
        // type, so Gson rebuilds AIEditBody and BodyChild objects rather than generic maps.
        // Passing only T::class would drop the list's type argument.
        val paramType = object : TypeToken<T>() {}.type
        // Parsing creates new instances at every level, so changing a child inside a copy of
        // faceTabList leaves the repository's own entry untouched. Each call serializes and parses
        // the full graph, so cost grows with its size. Nothing here catches anything, so any
        // exception GsonConvert throws for this JSON reaches the caller unchanged.
        return GsonConvert.fromJson(json, paramType)
    }

    //AI编辑menuBase list
    val baseList: MutableList<AIEditMenu> =
        mutableListOf(
            AIEditMenu(R.mipmap.ic_ai_edit_preset, "推荐预设", false),
            AIEditMenu(R.mipmap.ic_ai_edit_my_preset, "我的预设", false),
            AIEditMenu(R.mipmap.ic_basic_ai1, "AI智能调色", false),
            AIEditMenu(R.mipmap.ic_ai_edit_setting, "基础调整", false),
            AIEditMenu(R.mipmap.ic_ai_edit_hsl, "HSL", false),
            AIEditMenu(R.mipmap.ic_ai_edit_filterl, "滤镜", false),
            AIEditMenu(R.mipmap.ic_ai_edit_hd, "AI画质优化", false),
            AIEditMenu(R.mipmap.ic_ai_edit_face, "面部美化", false),
            AIEditMenu(R.mipmap.ic_ai_edit_skin, "皮肤美化", false),
            AIEditMenu(R.mipmap.ic_ai_edit_body, "身材美化", false),
            AIEditMenu(R.mipmap.ic_ai_edit_dress, "服饰美化", false)
        )

    //AI调色
    val colorList: MutableList<BodyChild> =
        mutableListOf(
            BodyChild("background_detain_alpha", "纯色背景祛瑕疵", R.mipmap.ic_ai_edit_color_1, 0F, 100F, 0F, 0F, false),
            BodyChild("radio", "背景增强", R.mipmap.ic_ai_edit_color_2, 0F, 100F, 0F, 0F, false),
            BodyChild("dehaze_coef", "智能去雾", R.mipmap.ic_ai_edit_color_3, 0F, 100F, 0F, 0F, false),
            BodyChild("awb_norm_coef", "智能白平衡常规背景", R.mipmap.ic_ai_edit_color_4, 0F, 100F, 0F, 0F, false),
            BodyChild("awb_pure_coef", "智能白平衡纯色背景", R.mipmap.ic_ai_edit_color_5, 0F, 100F, 0F, 0F, false),
            BodyChild("exposure_norm_coef", "智能曝光常规背景", R.mipmap.ic_ai_edit_color_6, 0F, 100F, 0F, 0F, false),
            BodyChild("exposure_pure_coef", "智能曝光纯色背景", R.mipmap.ic_ai_edit_color_7, 0F, 100F, 0F, 0F, false)
        )

    //基础调整
    val baseAdjustList: MutableList<BodyChild> =
        mutableListOf(
            BodyChild("temperature", "色温", R.mipmap.ic_ai_edit_base_1, -100F, 100F, 0F),
            BodyChild("hue", "色调", R.mipmap.ic_ai_edit_base_2, -100F, 100F, 0F),
            BodyChild("exposure", "曝光", R.mipmap.ic_ai_edit_base_3, -100F, 100F, 0F),
            BodyChild("constrast", "对比度", R.mipmap.ic_ai_edit_base_4, -100F, 100F, 0F),
            BodyChild("highlight", "高光", R.mipmap.ic_ai_edit_base_5, -100F, 100F, 0F),
            BodyChild("shadow", "阴影", R.mipmap.ic_ai_edit_base_6, -100F, 100F, 0F),
            BodyChild("whiteness", "白色", R.mipmap.ic_ai_edit_base_7, -100F, 100F, 0F),
            BodyChild("blackness", "黑色", R.mipmap.ic_ai_edit_base_8, -100F, 100F, 0F),
            BodyChild("sharpness", "清晰度", R.mipmap.ic_ai_edit_base_9, -100F, 100F, 0F),
            BodyChild("vibrance", "自然饱和度", R.mipmap.ic_ai_edit_base_10, -100F, 100F, 0F),
            BodyChild("saturability", "饱和度", R.mipmap.ic_ai_edit_base_11, -100F, 100F, 0F)
        )

    //HSL调整
    val hslList: MutableList<AIEditBody> =
        mutableListOf(
            AIEditBody("红色", mutableListOf(BodyChild("hsl_hue_red", "色相", 0, -100F, 100F, 0F),
            BodyChild("hsl_sat_red", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_red", "明亮度", 0, -100F, 100F, 0F)), false),
            AIEditBody("橙色", mutableListOf(BodyChild("hsl_hue_orange", "色相", 0, -100F, 100F, 0F),
                BodyChild("hsl_sat_orange", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_orange", "明亮度", 0, -100F, 100F, 0F)), false),
            AIEditBody("黄色", mutableListOf(BodyChild("hsl_hue_yellow", "色相", 0, -100F, 100F, 0F),
                BodyChild("hsl_sat_yellow", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_yellow", "明亮度", 0, -100F, 100F, 0F)), false),
            AIEditBody("绿色", mutableListOf(BodyChild("hsl_hue_green", "色相", 0, -100F, 100F, 0F),
                BodyChild("hsl_sat_green", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_green", "明亮度", 0, -100F, 100F, 0F)), false),
            AIEditBody("浅绿色", mutableListOf(BodyChild("hsl_hue_aqua", "色相", 0, -100F, 100F, 0F),
                BodyChild("hsl_sat_aqua", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_aqua", "明亮度", 0, -100F, 100F, 0F)), false),
            AIEditBody("蓝色", mutableListOf(BodyChild("hsl_hue_blue", "色相", 0, -100F, 100F, 0F),
                BodyChild("hsl_sat_blue", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_blue", "明亮度", 0, -100F, 100F, 0F)), false),
            AIEditBody("紫罗兰", mutableListOf(BodyChild("hsl_hue_violet", "色相", 0, -100F, 100F, 0F),
                BodyChild("hsl_sat_violet", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_violet", "明亮度", 0, -100F, 100F, 0F)), false),
            AIEditBody("洋红", mutableListOf(BodyChild("hsl_hue_magenta", "色相", 0, -100F, 100F, 0F),
                BodyChild("hsl_sat_magenta", "饱和度", 0, -100F, 100F, 0F), BodyChild("hsl_luma_magenta", "明亮度", 0, -100F, 100F, 0F)), false))

    //滤镜menu
    val filterTabList: MutableList<AIEditBody> =
        mutableListOf(AIEditBody("全部",
            mutableListOf(BodyChild("", "", 0, 0F, 0F, 0F), BodyChild("Fa00004ZuQuHKGS8", "森系", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa00005laGsjTUku", "日系", 0, 0F, 100F, 50F, 50F), BodyChild("FakN7AwtNBuTbbAg", "寂忆", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa00006fhJ3N39BW", "高级灰", 0, 0F, 100F, 50F, 50F), BodyChild("Fa0000GIqjw2lTHs", "复古", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa5Ko6DFZ0M7LYq0", "多彩", 0, 0F, 100F, 50F, 50F), BodyChild("FaSIJM59R7eIQNdb", "静谧", 0, 0F, 100F, 50F, 50F),
                BodyChild("FaTrSSLhNVNl7fez", "清冷", 0, 0F, 100F, 50F, 50F), BodyChild("FaZQiqI8ivwXDO8V", "幽夜", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fam7OiW93OVqp7VZ", "黑白", 0, 0F, 100F, 50F, 50F), BodyChild("Fa0000AcP6k81I2p", "夜景", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa0000RGuP61MarE", "园林", 0, 0F, 100F, 50F, 50F), BodyChild("Fa0000zZmwsM7Nfl", "东方", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa0000l4c2ZRdh74", "极简", 0, 0F, 100F, 50F, 50F), BodyChild("Fa00006jrLeSJK8m", "中式韵味", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa00008Xh3vS8BsQ", "简约韩式", 0, 0F, 100F, 50F, 50F), BodyChild("Fa00008KUR0HiadL", "森系园林", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa0000epgjUhXLrB", "黑色内景", 0, 0F, 100F, 50F, 50F), BodyChild("Fa0000wBVTX9Jt4h", "白色内景", 0, 0F, 100F, 50F, 50F),
                BodyChild("Fa0000KubcZugZ4e", "灰色内景", 0, 0F, 100F, 50F, 50F), BodyChild("Fa00001mDiwf1m6n", "白色教堂", 0, 0F, 100F, 50F, 50F))
        , false))

    //AI画质优化
    val qualityList: MutableList<BodyChild> =
        mutableListOf(BodyChild("bright_low_dark_image_flag", "暗图矫正", R.mipmap.ic_ai_edit_quality_1, 0F, 100F, 0F),
            BodyChild("highpass_body_coef", "人像锐化", R.mipmap.ic_ai_edit_quality_2, 0F, 100F, 0F),
            BodyChild("highpass_background_coef", "背景锐化", R.mipmap.ic_ai_edit_quality_3, 0F, 100F, 0F),
            BodyChild("film_granularity", "颗粒感", R.mipmap.ic_ai_edit_quality_4, 0F, 100F, 0F))

    //身材美化menuBase list
    val bodyTabList: MutableList<AIEditBody> = run {
        // Whole-body group with eight entries. Seven pass 0F and 100F as their first two float
        // arguments. slim_hip alone starts at -100F, making it the one entry in this group that
        // goes below zero. Every label here ends with a newline and a space, giving each a blank
        // second line. Most 身体优化 labels have the same two-line shape, but fill the second line
        // with text such as -身体.
        val value1 = AIEditBody("全身美型",
            mutableListOf(BodyChild("shrink_head", "小头\n ", R.mipmap.ic_ai_edit_body_1, 0F, 100F, 0F, 0F),
                BodyChild("slim", "瘦身\n ", R.mipmap.ic_ai_edit_body_2, 0F, 100F, 0F, 0F),
                BodyChild("lengthen", "长腿\n ", R.mipmap.ic_ai_edit_body_3, 0F, 100F, 0F, 0F),
                BodyChild("slim_leg", "瘦腿\n ", R.mipmap.ic_ai_edit_body_4, 0F, 100F, 0F, 0F),
                BodyChild("slim_waist", "瘦腰\n ", R.mipmap.ic_ai_edit_body_5, 0F, 100F, 0F, 0F),
                BodyChild("slim_hand", "瘦手臂\n ", R.mipmap.ic_ai_edit_body_6, 0F, 100F, 0F, 0F),
                BodyChild("chest_enlarge", "丰胸\n ", R.mipmap.ic_ai_edit_body_7, 0F, 100F, 0F, 0F),
                BodyChild("slim_hip", "美胯\n ", R.mipmap.ic_ai_edit_body_8, -100F, 100F, 0F, 0F)),
            false)
        // Body cleanup group. skin_fleck_clean_flag and beauty_belly_alpha pass 0F and 1F as their
        // first two floats, while flaw_clean_alpha and baby_remove_dander pass 0F and 100F. The
        // same raw value, say 1F, is therefore the top of the span for the first two keys but only
        // a hundredth of the span for the other two. 祛妊娠纹 is the one label in this group without a
        // line break.
        val value2 = AIEditBody("身体优化",
            mutableListOf(BodyChild("flaw_clean_alpha", "去瑕疵\n-身体", R.mipmap.ic_ai_edit_body_11, 0F, 100F, 0F, 0F),
                BodyChild("skin_fleck_clean_flag", "祛斑祛痘\n-身体", R.mipmap.ic_ai_edit_body_12, 0F, 1F, 0F, 0F),
                BodyChild("beauty_belly_alpha", "祛妊娠纹", R.mipmap.ic_ai_edit_body_13, 0F, 1F, 0F, 0F),
                BodyChild("baby_remove_dander", "去瑕疵\n-婴幼儿", R.mipmap.ic_ai_edit_body_14, 0F, 100F, 0F, 0F)),
            false)
        // Multi-person group. multibody_beauty passes 150F as its second float, the largest such
        // value in this file. The other entries use 100F or 1F, apart from the empty first filter
        // entry, which uses 0F. With 0F first, its span is 150 rather than 100, so halfway along
        // it is 75F, not 50F.
        val value3 = AIEditBody("多人美型",
            mutableListOf(BodyChild("heighten", "智能增高\n ", R.mipmap.ic_ai_edit_body_21, 0F, 100F, 0F, 0F),
                BodyChild("multibody_beauty", "美型\n ", R.mipmap.ic_ai_edit_body_22, 0F, 150F, 0F, 0F)),
            false)
        // Tab order is fixed: index 0 is 全身美型, 1 is 身体优化 and 2 is 多人美型, so code that picks a tab
        // by position depends on this order. Each of the three groups passes false as its third
        // argument, unlike the skin groups below, which leave that argument out.
        mutableListOf(value1, value2, value3)
    }

    //皮肤美化
    val skinTabList: MutableList<AIEditBody> = run {
        // Skin tone group with three icon entries, each passing 0F and 100F. This AIEditBody call
        // passes only a title and a list, as do the other four in skinTabList. Its third parameter
        // therefore takes whatever default AIEditBody declares, instead of the explicit false used
        // throughout bodyTabList and faceTabList.
        val  value1= AIEditBody("肤色调整",
            mutableListOf(BodyChild("skin_hdr_alpha", "皮肤透亮", R.mipmap.ic_ai_edit_skin_1,0F,100F,0F,0F),
                BodyChild("skin_white_alpha", "皮肤美白", R.mipmap.ic_ai_edit_skin_2,0F,100F,0F,0F),
                BodyChild("skin_red_alpha", "皮肤红润", R.mipmap.ic_ai_edit_skin_3,0F,100F,0F,0F)))
        // Skin tone unification group. Its three entries pass 0 where other groups pass an
        // R.mipmap id. Android reserves 0 as the null resource id, so code that loads an icon from
        // that argument gets no drawable for these entries.
        val  value2= AIEditBody("肤色统一",
            mutableListOf(BodyChild("body_dullness_remove_alpha", "肤色统一", 0,0F,100F,0F,0F),
                BodyChild("skin_tone_body_luma_alpha", "明度", 0,0F,100F,0F,0F),
                BodyChild("skin_tone_body_hue_alpha", "色彩",0,0F,100F,0F,0F)))
        // 肤色选择 gets an empty list. Iterating its entries does nothing, and reading any index, even
        // 0, throws IndexOutOfBoundsException. skinColorPickList further down holds five keyed
        // entries, "0" to "4", but nothing in this object links that list to this tab.
        val  value3= AIEditBody("肤色选择", mutableListOf())
        // 肤色偏好 is likewise empty. Both empty tabs still count toward the size of skinTabList,
        // which is 5, and still occupy positions 2 and 3.
        val  value4= AIEditBody("肤色偏好", mutableListOf())
        // Smoothing group with four icon entries, each passing 0F and 100F. Labels put a line
        // break after an underscore, so 高低频_\n脸部 and 高低频_\n身体 share a first line and differ only
        // on the second. The two are also told apart by their keys, smooth_face_skin_alpha and
        // smooth_not_face_skin_alpha.
        val  value5= AIEditBody("皮肤磨皮", mutableListOf(BodyChild("face_balance_alpha", "中性灰_\n脸部", R.mipmap.ic_ai_edit_skin_11, 0F, 100F, 0F, 0F),
            BodyChild("smooth_face_skin_alpha", "高低频_\n脸部", R.mipmap.ic_ai_edit_skin_12, 0F, 100F, 0F, 0F),
            BodyChild("smooth_not_face_skin_alpha", "高低频_\n身体", R.mipmap.ic_ai_edit_skin_13, 0F, 100F, 0F, 0F),
            BodyChild("sharpen_alpha", "皮肤纹理_\n脸部", R.mipmap.ic_ai_edit_skin_14, 0F, 100F, 0F, 0F)))
        // Tab order by index: 0 is 肤色调整, 1 is 肤色统一, 2 is 肤色选择, 3 is 肤色偏好 and 4 is 皮肤磨皮. Counting
        // every entry across the tabs gives 3 + 3 + 0 + 0 + 4 = 10 BodyChild values, and only the
        // first and last groups carry mipmap icons.
        mutableListOf(value1,value2,value3,value4,value5)
    }

    //皮肤色彩menu
    val skinColorPickList: MutableList<BodyChild> =
        mutableListOf(BodyChild("0", "原肤", 0, 0F, 100F, 0F, 0F),BodyChild("1", "冷调", 0, 0F, 100F, 0F, 0F),BodyChild("2", "粉瓷", 0, 0F, 100F, 0F, 0F),BodyChild("3", "暖调", 0, 0F, 100F, 0F, 0F),BodyChild("4", "小麦", 0, 0F, 100F, 0F, 0F))

    //面部美化
    val faceTabList: MutableList<AIEditBody> = run {
        //面部优化
       val value1 =  AIEditBody("面部优化",
            mutableListOf(BodyChild("face_restore_alpha", "AI修复", R.mipmap.ic_ai_edit_face_01, 0F, 100F, 0F, 0F),
                BodyChild("wrinkle_forehead_removal_alpha", "祛抬头纹", R.mipmap.ic_ai_edit_face_02, 0F, 100F, 0F, 0F),
                BodyChild("wrinkle_periorbital_removal_alpha", "祛眼周纹", R.mipmap.ic_ai_edit_face_03, 0F, 100F, 0F, 0F),
                BodyChild("wrinkle_nasolabial_removal_alpha", "祛法令纹", R.mipmap.ic_ai_edit_face_04, 0F, 100F, 0F, 0F),
                BodyChild("wrinkle_cheek_removal_alpha", "祛面颊纹", R.mipmap.ic_ai_edit_face_05, 0F, 100F, 0F, 0F),
                BodyChild("wrinkle_neck_removal_alpha", "祛颈纹", R.mipmap.ic_ai_edit_face_06, 0F, 100F, 0F, 0F),
                BodyChild("lip_remove_alpha", "祛唇纹", R.mipmap.ic_ai_edit_face_07, 0F, 100F, 0F, 0F),
                BodyChild("double_chin_alpha", "祛双下巴", R.mipmap.ic_ai_edit_face_08, 0F, 100F, 0F, 0F),
                BodyChild("remove_pouch", "祛黑眼圈", R.mipmap.ic_ai_edit_face_09, 0F, 100F, 0F, 0F),
                BodyChild("shiny_clean_alpha", "祛油光", R.mipmap.ic_ai_edit_face_010, 0F, 100F, 0F, 0F),
                BodyChild("face_beauty_alpha", "AI美颜", R.mipmap.ic_ai_edit_face_011, 0F, 100F, 0F, 0F),
                BodyChild("fleck_clean_flag", "祛斑祛痘\n-脸部", R.mipmap.ic_ai_edit_face_012, 0F, 1F, 0F, 0F),
                BodyChild("nevus_removal_flag", "祛痣-脸部", R.mipmap.ic_ai_edit_face_013, 0F, 1F, 0F, 0F),
                BodyChild("black_head_clean_flag", "祛黑头\n祛脂肪粒", R.mipmap.ic_ai_edit_face_014, 0F, 1F, 0F, 0F))
            , false)
        //脸型调整
        val value2 = AIEditBody("脸型调整",
            mutableListOf(BodyChild("", "太阳穴",R.mipmap.ic_ai_edit_face_11,0F,100F,0F,0F,
                options = mutableListOf(BodyChild("temple_left", "太阳穴左",0,-100F,100F,0F,0F),
                    BodyChild("temple_right", "太阳穴右",0,-100F,100F,0F,0F))),

               // 颧骨
            BodyChild("", "颧骨",R.mipmap.ic_ai_edit_face_12,0F,1F,0F,0F,
                options = mutableListOf(BodyChild("cheekbone_left", "颧骨左",0,-100F,100F,0F,0F),
                    BodyChild("cheekbone_right", "颧骨右",0,-100F,100F,0F,0F))),
            //下颌
            BodyChild("", "下颌",R.mipmap.ic_ai_edit_face_13,0F,1F,0F,0F,
                options = mutableListOf(BodyChild("mandible_left", "下颌左",0,-100F,100F,0F,0F),
                    BodyChild("mandible_right", "下颌右",0,-100F,100F,0F,0F))),
            //缩头
            BodyChild("ai_shrink_head", "缩头",R.mipmap.ic_ai_edit_face_14,0F,100F,0F,0F),
            //脸宽
            BodyChild("narrow_face", "脸宽",R.mipmap.ic_ai_edit_face_15,-200F,100F,0F,0F),
            //下巴宽度
            BodyChild("face_trans", "下巴宽度",R.mipmap.ic_ai_edit_face_16,-100F,100F,0F,0F),
            //下巴高度
            BodyChild("jaw_trans", "下巴高度",R.mipmap.ic_ai_edit_face_17,-100F,100F,0F,0F),
            //对称液化
            BodyChild("run_symmetry_list", "对称液化",R.mipmap.ic_ai_edit_face_18,0F,1F,0F,0F),
            //3D塑颜
            BodyChild("", "3D塑颜",R.mipmap.ic_ai_edit_face_19,0F,1F,0F,0F,
                options = mutableListOf(BodyChild("threed_up_down", "上下",0,-100F,100F,0F,0F),
                    BodyChild("threed_left_right", "左右",0,-100F,100F,0F,0F))),
            //面部三庭相关
            BodyChild("face_forehead", "额头",R.mipmap.ic_ai_edit_face_110,-100F,100F,0F,0F),
            BodyChild("middle_half_of_face", "中庭",R.mipmap.ic_ai_edit_face_111,-100F,100F,0F,0F),
            BodyChild("philtrum_warp", "人中",R.mipmap.ic_ai_edit_face_112,-100F,100F,0F,0F),
            BodyChild("bottom_half_of_face", "下庭",R.mipmap.ic_ai_edit_face_113,-100F,100F,0F,0F))
            ,false)
        //头发调整
        val value3 = AIEditBody("头发调整",
            mutableListOf(BodyChild("fluffy_hair", "头发蓬松\n ", R.mipmap.ic_ai_edit_face_21, 0F, 100F, 0F, 0F),
                BodyChild("black_hair", "发色加深\n ", R.mipmap.ic_ai_edit_face_22, 0F, 100F, 0F, 0F)
            ) , false )
        //五官塑造
        val value4 = AIEditBody("五官塑造",
            mutableListOf(BodyChild("", "眉毛",0,0F,100F,0F,0F,
                childs = mutableListOf(BodyChild("", "上下",R.mipmap.ic_ai_edit_face_31,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eyebrow_height_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eyebrow_height_right", "右",0,-100F,100F,0F,0F))),
                BodyChild("", "粗细",R.mipmap.ic_ai_edit_face_32,-100F,100F,0F,0F,
                    options = mutableListOf(BodyChild("eyebrow_size_left", "左",0,-100F,100F,0F,0F),
                        BodyChild("eyebrow_size_right", "右",0,-100F,100F,0F,0F))),
                BodyChild("", "间距",R.mipmap.ic_ai_edit_face_33,-100F,100F,0F,0F,
                    options = mutableListOf(BodyChild("eyebrow_distance_left", "左",0,-100F,100F,0F,0F),
                        BodyChild("eyebrow_distance_right", "右",0,-100F,100F,0F,0F))),
                BodyChild("", "倾斜",R.mipmap.ic_ai_edit_face_34,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eyebrow_tilt_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eyebrow_tilt_right", "右",0,-100F,100F,0F,0F))),
                BodyChild("", "眉峰",R.mipmap.ic_ai_edit_face_35,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eyebrow_ridge_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eyebrow_ridge_right", "右",0,-100F,100F,0F,0F))))),
                //眼睛
                BodyChild("", "眼睛",0,0F,100F,0F,0F, childs = mutableListOf(BodyChild("", "大小",R.mipmap.ic_ai_edit_face_41,-100F,100F,0F,0F,
                    options = mutableListOf(BodyChild("eye_trans_left", "左",0,-100F,100F,0F,0F),
                        BodyChild("eye_trans_right", "右",0,-100F,100F,0F,0F))),
                    BodyChild("", "上下",R.mipmap.ic_ai_edit_face_42,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eye_up_down_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eye_up_down_right", "右",0,-100F,100F,0F,0F))),
                    BodyChild("", "眼高",R.mipmap.ic_ai_edit_face_43,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eye_height_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eye_height_right", "右",0,-100F,100F,0F,0F))),
                    BodyChild("", "眼宽",R.mipmap.ic_ai_edit_face_44,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eye_width_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eye_width_right", "右",0,-100F,100F,0F,0F))),
                    BodyChild("", "眼距",R.mipmap.ic_ai_edit_face_45,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eye_distance_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eye_distance_right", "右",0,-100F,100F,0F,0F))),
                    BodyChild("", "倾斜",R.mipmap.ic_ai_edit_face_46,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eye_tilt_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eye_tilt_right", "右",0,-100F,100F,0F,0F))),
                    BodyChild("", "眼睑",R.mipmap.ic_ai_edit_face_47,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("eye_lid_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("eye_lid_right", "右",0,-100F,100F,0F,0F))),
                    BodyChild("", "开眼角",R.mipmap.ic_ai_edit_face_48,-100F,100F,0F,0F,
                        options = mutableListOf(BodyChild("inner_eye_corner_left", "左",0,-100F,100F,0F,0F),
                            BodyChild("inner_eye_corner_right", "右",0,-100F,100F,0F,0F))))),
                //鼻子
                BodyChild("", "鼻子",0,-100F,100F,0F,0F, childs = mutableListOf(BodyChild("scale_nose", "大小",R.mipmap.ic_ai_edit_face_51,-100F,100F,0F,0F),
                    BodyChild("nose_longer", "长短", R.mipmap.ic_ai_edit_face_52, -100F, 100F, 0F, 0F),
                    BodyChild("shrink_nose", "鼻翼", R.mipmap.ic_ai_edit_face_53, -100F, 100F, 0F, 0F),
                    BodyChild("nasal_root", "山根", R.mipmap.ic_ai_edit_face_54, -100F, 100F, 0F, 0F),
                    BodyChild("bridge_nose", "鼻梁", R.mipmap.ic_ai_edit_face_55, -100F, 100F, 0F, 0F),
                    BodyChild("nasal_tip", "鼻尖", R.mipmap.ic_ai_edit_face_56, -100F, 100F, 0F, 0F))),

                //嘴巴
                BodyChild("", "嘴巴",0,-100F,100F,0F,0F, childs = mutableListOf(BodyChild("mouth_trans", "大小", R.mipmap.ic_ai_edit_face_61, -100F, 100F, 0F, 0F),
                    BodyChild("high_mouth", "上下", R.mipmap.ic_ai_edit_face_62, -100F, 100F, 0F, 0F),
                    BodyChild("mouth_breadth", "宽度", R.mipmap.ic_ai_edit_face_63, -100F, 100F, 0F, 0F),
                    BodyChild("mouth_high", "高度", R.mipmap.ic_ai_edit_face_64, -100F, 100F, 0F, 0F),
                    BodyChild("", "丰唇", R.mipmap.ic_ai_edit_face_65, -100F, 100F, 0F, 0F,
                        options = mutableListOf(BodyChild("upperlip_enhance", "上",0,-100F,100F,0F,0F),
                            BodyChild("lowerlip_enhance", "下",0,-100F,100F,0F,0F))),
                    BodyChild("mouth_smile", "微笑", R.mipmap.ic_ai_edit_face_66, -100F, 100F, 0F, 0F))))
            ,false)
        //牙齿美化
       val value5 = AIEditBody("牙齿美化",
            mutableListOf(BodyChild("white_teeth", "牙齿美白\n ", R.mipmap.ic_ai_edit_face_71, 0F, 100F, 0F, 0F),
                BodyChild("teeth_beauty", "牙齿修复\n ", R.mipmap.ic_ai_edit_face_72, 0F, 1F, 0F, 0F),
                BodyChild("teeth_beauty", "牙齿效果\n-儿童", R.mipmap.ic_ai_edit_face_73, 0F, 1F, 0F, 0F)
        ), false)
        //妆容调整
      val value6 =  AIEditBody("妆容调整",
            mutableListOf(BodyChild("bright_eye", "亮眼\n ", R.mipmap.ic_ai_edit_face_81, 0F, 100F, 0F, 0F),
                BodyChild("eyebrow_deepen", "眉毛增强\n ", R.mipmap.ic_ai_edit_face_82, 0F, 100F, 0F, 0F),
                BodyChild("eyeshadow_deepen", "眼妆增强\n ", R.mipmap.ic_ai_edit_face_83, 0F, 100F, 0F, 0F),
                BodyChild("shadow_light", "阴影立体\n ", R.mipmap.ic_ai_edit_face_84, 0F, 100F, 0F, 0F),
                BodyChild("highlight_alpha", "高光立体\n ", R.mipmap.ic_ai_edit_face_85, 0F, 100F, 0F, 0F),
                BodyChild("lipstick_deepen", "唇妆增强\n ", R.mipmap.ic_ai_edit_face_86, 0F, 100F, 0F, 0F),
                BodyChild("facial_deepen", "脸颊加深\n ", R.mipmap.ic_ai_edit_face_87, 0F, 100F, 0F, 0F))
            ,false)
        // The six groups are in this order: 面部优化, 脸型调整, 头发调整, 五官塑造, 牙齿美化, 妆容调整. In 脸型调整, the
        // entries 太阳穴, 颧骨, 下颌 and 3D塑颜 have an empty key. Their keyed values are the left/right or
        // up/down pairs in options. 五官塑造 nests one level deeper: each feature holds
        // childs, and most of those entries in turn hold options with keyed 左 and 右
        // entries. Only the leaves of that tree carry keys; 鼻子, for example, keys its childs
        // entries directly, and only 丰唇 under 嘴巴 goes on to options. narrow_face is the
        // only entry whose fourth argument is -200F. teeth_beauty is the key of two entries in
        // 牙齿美化, so a lookup by key alone cannot tell them apart.
        mutableListOf(value1,value2,value3,value4,value5,value6)
    }

}
