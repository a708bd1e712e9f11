/*
 * Holds server address strings. Interface fields are implicitly public static final, so callers
 * read them as Constant.X. BASE comes from the bsx.base system property with a built-in fallback.
 * Most endpoints are BASE plus the PHP prefix plus a route, for example MENU_JISHU is BASE +
 * "index.php?s=/java/javaJishuMenu".
 */
package com.rs.bsx.util;

/**
 * 常量
 */
public interface Constant {
	/**
	 * The routes joined to this prefix start with a slash, so each full endpoint reads
	 * index.php?s=/java/....
	 */
	final  String PHP= "index.php?s=";
	//首页
	final  String BASE=System.getProperty("bsx.base", "http://www.demo-shop.example/app01/");
	final  String NEWSII=BASE+PHP+"/java/javaNewsAndReply";
	final  String NEWS=BASE+PHP+"/java/javaNews";
	final  String NEWS_ALL_PID=BASE+PHP+"/java/javaNewsAll";
	final  String MENU=BASE+PHP+"/java/javaNewsMenu";
	/**
	 * Detail and reply endpoints end with a path key and a trailing slash (aid/ or id/), leaving
	 * the id value to be appended after them.
	 */
	final  String A_DETAIL=BASE+PHP+"/java/javaNewsView/aid/";
	final  String A_DETAILII=BASE+PHP+"/java/javaNewsViewForActivity/aid/";
	final  String FLASH=BASE+PHP+"/java/javaFlash";
	final  String CENTER=BASE+PHP+"/java/center";
	final  String MENU_JISHU=BASE+PHP+"/java/javaJishuMenu";
	@Deprecated
	final  String MENU_RENCAI=BASE+PHP+"/java/javaRencaiMenu";
	final  String MENU_SERVE=BASE+PHP+"/java/javaServeMenu";
	final  String MENU_QIYE=BASE+PHP+"/java/javaQiyeMenu";
	final  String MENU_CITY=BASE+PHP+"/java/javaCityMenu";
	final  String MENU_GONGQIU=BASE+PHP+"/java/javaGongqiuMenu";
	final  String PING=BASE+PHP+"/java/javaReply";
	final  String PICTURE=BASE+PHP+"/java/javaPicture";
	final  String RELEASE=BASE+PHP+"/java/javaRelease";
	final  String INFO=BASE+PHP+"/java/javaAbout";
	final  String TEL=BASE+PHP+"/java/javaTel";
	/**
	 * Static file folders sit directly under BASE without the PHP prefix. URL_IMAGE and
	 * qr_code_PATH resolve to the same folder.
	 */
	final  String URL_IMAGE=BASE+"public/images/";
	final  String URL_PIC=BASE+"public/pictrues/";
	final  String URL_AD=BASE+"public/upload/ad/";
	final  String qr_code_PATH=BASE+"public/images/";
	final  String INFOII=BASE+PHP+"/java/javaAboutList";
	final  String POST=BASE+PHP+"/java/javaPost";
	final  String POSTTOEMAIL=BASE+PHP+"/java/javaPostToEmail";
	final  String GET_POST=BASE+PHP+"/java/javaGetPost";
	final  String CONFIG=BASE+PHP+"/java/javaConfig";
	//品牌馆
	final  String PRO=BASE+PHP+"/java/javaPro";
	final  String BRAND=BASE+PHP+"/java/javaBrand";
	final  String P_DETAIL=BASE+PHP+"/java/javaProView/id/";
	final  String P_DETAIL_INFO=BASE+PHP+"/java/javaProViewInfo/id/";
	final  String P_MENU=BASE+PHP+"/java/javaProType";
	final  String P_MENU_PID=BASE+PHP+"/java/javaProTypeByPid";
	final  String PRO_HUO_DONG=BASE+PHP+"/java/javaProByHuodong";
	/**
	 * Search endpoints end in keywords/, so the search term is added as the last path segment.
	 */
	final  String PRO_S=BASE+PHP+"/java/javaProSearch/keywords/";
	final  String GONGQIU_S=BASE+PHP+"/java/javaGongqiuSearch/keywords/";
	final  String QIYE_S=BASE+PHP+"/java/javaQiyeSearch/keywords/";
	final  String AYI=BASE+PHP+"/java/javaAyi";
	final  String M_GUEST=BASE+PHP+"/java/javaGuest";
	final  String M_LOGIN=BASE+PHP+"/java/javaLogin";
	final  String M_REG=BASE+PHP+"/java/javaReg";
	final  String RELEASE_NEWS=BASE+PHP+"/java/javaReleaseNews";
	final  String UPLOAD_IMAGE=BASE+PHP+"/java/javaAddImage";
	final  String GET_PING=BASE+PHP+"/java/javaGetReplyByAid/aid/";
}
