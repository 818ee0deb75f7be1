/*
 * Collects the server endpoint addresses as string constants, most built by appending a path to
 * HEAD and a few from a separate base. Three addresses are instead mutable statics built from
 * HEAD_CHANGE plus a segment taken from TYPE_SHOW. Their initializers run once at class load with
 * the default segment, and setTypeShow rebuilds them when that segment changes.
 */
package com.m1905.baike.config;

/**
 * Has only static members and a private constructor, so it is used purely through the class name.
 */
public class Api {

    //头部信息
    public static final String HEAD = "http://api.filmwiki.example";
    //百科资讯切换
    public static final String HEAD_CHANGE = "http://203.0.113.10:8099/index.php?s=/api/article/lists/token/TOKEN_PLACEHOLDER/";

    //Public
    //升级检测
    public static final String LAUNCH_UPDATE = HEAD + "/Indexwiki/checkupdate";
    //转发行为上报
    public static final String EVENT_REPORT = HEAD + "/indexwiki/events";

    //百科首页
    public static String TYPE_SHOW = "1";
    /**
     * Returns the current segment. TYPE_SHOW is also public and writable directly, but a direct
     * write leaves the three derived addresses built from the old value.
     */
    public static String getTypeShow() {
        return TYPE_SHOW;
    }

    /**
     * Updates the segment and rebuilds the three addresses in the same format as their
     * initializers: setTypeShow("2") makes HOT_INFORMATION_CH equal HEAD_CHANGE +
     * "online/2/type/hotList". TYPE_SHOW must be assigned first, because each rebuilt string reads
     * it.
     */
    public static void setTypeShow(String typeShow) {
        TYPE_SHOW = typeShow;
        HOT_INFORMATION_CH = HEAD_CHANGE + "online/" +TYPE_SHOW +"/type/"+"hotList" ;
        HOT_PICTURE_CHANGE = HEAD_CHANGE + "online/" +TYPE_SHOW +"/type/"+"topPic" ;
        INFORMATION_DETAIL_CHANGE = HEAD_CHANGE + "online/" +TYPE_SHOW +"/type/"+"newsDetail" ;
    }
    //热门媒体
    public static final String HOT_INFORMATION = HEAD + "/Indexwiki/hotList";
    /**
     * Initialized after TYPE_SHOW in declaration order, so it starts with the segment "1". It must
     * stay declared after TYPE_SHOW, because Java rejects a plain forward reference in a static
     * initializer.
     */
    public static String HOT_INFORMATION_CH = HEAD_CHANGE + "online/" +TYPE_SHOW +"/type/"+"hotList" ;
    //精美图集
    public static final String HOT_PICTURE = HEAD + "/Indexwiki/topPic";
    /**
     * Same pattern as HOT_INFORMATION_CH but with the topPic type. It is not final, so only
     * setTypeShow should reassign it.
     */
    public static String HOT_PICTURE_CHANGE = HEAD_CHANGE + "online/" +TYPE_SHOW +"/type/"+"topPic" ;

    //库头部信息
    //榜单热片
    public static final String LIBRARY_TOP_FILMS = HEAD + "/Filmwiki/hotTenFilms";
    //榜单热星
    public static final String LIBRARY_TOP_STARS = HEAD + "/Filmwiki/hotTenStars";
    //榜单美图
    public static final String LIBRARY_TOP_PICTURES = HEAD + "/Filmwiki/filmTopPic";
    //搜索结果
    public static final String SEARCH_RESULTS = HEAD + "/Filmwiki/searchList";
    //搜索热榜
    public static final String SEARCH_TOPS = HEAD + "/Filmwiki/hotSearchList";
    //联动搜索
    public static final String SEARCH_LINKS = HEAD + "/Filmwiki/search";

    //资讯
    //新闻资讯详情
    public static String INFORMATION_DETAIL_CHANGE = HEAD_CHANGE + "online/" +TYPE_SHOW +"/type/"+"newsDetail" ;
    //新闻资讯详情
    public static final String INFORMATION_DETAIL = HEAD + "/indexwiki/newsDetail";
    //热门图集详情
    public static final String HOT_GALLERY = HEAD + "/indexwiki/picDetail";
    //图集推荐列表
    public static final String HOT_GALLERY_RECOMmEND = HEAD + "/indexwiki/picDetail";
    //视频详情
    public static final String VIDEO_DETAIL = HEAD + "/Indexwiki/videoDetail";


    //影片
    //影片信息
    public static final String FILM_INFO = HEAD + "/Filmwiki/filmInfo";
    //影片获奖
    public static final String FILM_AWARD = HEAD + "/Filmwiki/filmAward";
    //影片视频
    public static final String FILM_VIDEO = HEAD + "/Filmwiki/filmVideo";

    //人物
    //人物信息
    public static final String STAR_INFO = HEAD + "/Starwiki/info";
    //人物视频
    public static final String STAR_VIDEO = HEAD + "/Starwiki/video";
    //人物作品
    public static final String STAR_FILM = HEAD + "/starwiki/film";
    //人物图集
    public static final String STAR_IMAGES = HEAD + "/Starwiki/showphoto";


    //剧组
    //画面列表
    public static final String FILM_CREW = HEAD + "/filmwiki/crewList";
    //图集列表
    public static final String FILM_PIC_LIST = HEAD + "/filmwiki/picList";
    //视频列表
    public static final String FILM_VIDEO_LIST = HEAD + "/filmwiki/videoList";
    //图片点赞
    public static final String ADD_PRAISE = HEAD + "/Commentwiki/contentPraise";
    //是否点过赞
    public static final String IS_PRAISE = HEAD + "/Commentwiki/isContentPraise";

    //剧组深度详情
    public static final String FILM_DETAIL = HEAD + "/filmwiki/depthDetail";


    //用户
    //登录
    public static final String MINE_LOGIN = HEAD + "/User/login";
    //注册
    public static final String MINE_REGISTER = HEAD + "/User/register";
    //发送验证码
    public static final String MINE_SENDVER = HEAD + "/User/sendVer";
    //通过手机找回密码
    public static final String MINE_FINDVER = HEAD + "/User/findPassVer";
    //通过原始密码找回密码
    public static final String MINE_RESET_PWD = HEAD + "/User/findPass";
    //修改密码
    public static final String MINE_CHANGE_PWD = HEAD + "/User/setPassword";
    //绑定手机号
    public static final String MINE_BIND_PHONE = HEAD + "/User/bindMobile";
    //修改昵称
    public static final String MINE_NICKNAME = HEAD + "/User/updateNick";
    //第三方登陆
    public static final String MINE_SDK_LOGIN = HEAD + "/User/getMauthUserInfo";
    //修改用户信息
    public static final String MINE_USERINFO = HEAD + "/User/updateUserInfo";

    //修改头像
    public static final String URL_MODIFY_AVATOR = "http://auth.filmwiki.example/ddmobile/auth/updateProfile";

    //点赞
    public static final String ADD_COMMENT_PRAISE = HEAD + "/Commentwiki/addPraise";
    //评论列表
    public static final String COMMENT_LIST = HEAD + "/Commentwiki/commentList";
    //发送评论
    public static final String SUBMIT_COMMENT = HEAD + "/Commentwiki/index";

    /**
     * Private so the class is never instantiated.
     */
    private Api() {
    }
}
