/*
 * Holds app-wide constants: server endpoints for content, login, push, payment and downloads, list
 * item counts, tab colors, and the runtime permissions with their display names. Every field is
 * static and package-private. Most are final, but the four permission array references are not
 * final, so they can be reassigned at run time. Several page paths are built by string
 * concatenation with appID when the class initializes, so their values are fixed from then on.
 */
package tv.pelnoren.CTSRadioNetwork;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Constant {

    static final String aodNotificationContentTitle = "샘플 네트워크-TS, 지사네트워크, 샘플지사, 샘플라디오";

    //API 설정
    //Init API URL
    static final String initJsonUrl = "http://cms.mediaservice.example/api/app?app_id=129";

    //path 정보
    static final String shareUrl = "http://network.radiostation.example";
    /**
     * Only the page paths below concatenate this field. initJsonUrl and the download image paths
     * spell out 129 literally, so changing appID alone does not change them.
     */
    static final int appID = 129;
    /**
     * Ends with an empty men_id parameter, so a menu id must be appended to form a complete page
     * address. The vod and live view paths follow the same pattern.
     */
    static final String webPagePath = "http://cms.mediaservice.example/front/view?app_id=" + appID + "&men_id=";
    static final String webBoardPagePath = "http://cms.mediaservice.example/board/app/";
    static final String scheduleLivePath = "http://cms.mediaservice.example/api/app_proc/get_live_channel2";    //편성표전체 LIVE 리스트
    static final String scheduleLiveContentPath = "http://cms.mediaservice.example/api/app_proc/get_schedule_content2";
    static final String infoPath = "http://cms.mediaservice.example/api/app_proc/app_start2";
    static final String liveVodPath = "http://cms.mediaservice.example/api/app_proc/get_live_url2";
    static final String vodContentListPath = "http://cms.mediaservice.example/api/app_proc/medialist2";
    static final String vodHorizontalVerticalContentListPath = "http://cms.mediaservice.example/api/app_proc/mediaList3";//수직, 수평 Type
    static final String vodContentWebListPath = "http://cms.mediaservice.example/front/view/vod_view?app_id=" + appID + "&men_id=";
    static final String liveContentPath = "http://cms.mediaservice.example/front/view/live_view?app_id=" + appID + "&men_id=";
    static final String aodContentListPath = "http://cms.mediaservice.example/api/app_proc/medialist4";
    static final String playHitPath = "http://cms.mediaservice.example/api/app_proc/hits_proc";
    static final String favoritePath = "http://cms.mediaservice.example/api/app_proc/goods_proc2";
    static final String subscribeListPath = "http://cms.mediaservice.example/api/app_proc/subscribe_proc2";
    static final String subscribeListAllPath = "http://cms.mediaservice.example/api/app_proc/full_subscribe";
    static final String replyPath = "http://cms.mediaservice.example/api/app_proc/app_comment";    //댓글 조회
    static final String replyCancelBlockPath = "http://cms.mediaservice.example/api/app_proc/post_block_cancle_proc";  //차단해제
    static final String replyBlockPath = "http://cms.mediaservice.example/api/app_proc/post_block_proc";    //차단
    static final String replyReportPath = "http://cms.mediaservice.example/api/app_proc/post_notify_proc";  //신고

    //푸시
    static final String fcmPath = "http://cms.mediaservice.example/api/app_proc/alarm";  //알람설정

    //로그인
    static final String loginPath = "https://cms.mediaservice.example/api/app_proc/app_login";
    /**
     * These member pages end with an empty mem_id parameter, so a member id is appended after it.
     */
    static final String findIdPasswordPath = "https://cms.mediaservice.example/members/findpasswd2/?app_id=" + appID + "&mem_id="; // 아이디 or 비밀번호 찾기
    static final String userInfoJoinPath = "https://cms.mediaservice.example/members/join/?app_id=" + appID + "&mem_id=";
    static final String userInfoUpdatePath = "https://cms.mediaservice.example/members/modify2/?app_id=" + appID + "&mem_id=";
    static final String userInfoWithdrawPath = "https://cms.mediaservice.example/api/app_proc/member_withdraw";

    //회원 간편로그인(닉네임
    static final String nicknameIdPasswordPath = "https://cms.mediaservice.example/api/app_proc/app_start";

    //간편로그인
    static final String nickNamePath = "https://cms.mediaservice.example/api/app_proc/app_start";
    static final String infoFcmYnPath = "http://cms.mediaservice.example/api/app_proc/app_alarm";  //앱 알람 수신 설정
    /**
     * Ends with a slash, so a file name can be appended directly to form an image address.
     */
    static final String defaultImagePath = "http://cms.mediaservice.example/uploads/member/";    //기본 이미지 (프로필)

    // 다운로드
    static final String downloadImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/129";
    // 다운로드 이미지 Path (메뉴)
    static final String downloadMenuImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/129";
    // 다운로드 이미지 Path (프로그램)
    static final String downloadProgramImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/129";
    // 다운로드 이미지 Path (콘텐츠)
    static final String downloadContentImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/129";
    // 다운로드 이미지 Path
    static final String downloadCategoryImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/129";

    //광고 및 배너
    static final String loadBannerHitPath = "http://cms.mediaservice.example/api/app_proc/img_ban_count";

    //간편결제
    static final String paymentInfoPath = "";

    /**
     * The payment and device endpoints use a different API host from the cms host used by the
     * other endpoints.
     */
    static final String userPaymentDeviceAuthPath = "http://api.mediaservice.example/api/app_proc/get_payment_device_check_new";  //디바이스 체크

    static final String paymentAuthPath = "http://api.mediaservice.example/api/app_proc/get_payment_check_new";

    /**
     * Despite its name, this points at a device delete action, which matches its trailing comment.
     */
    static final String registerDevicePath = "http://api.mediaservice.example/api/app_proc/device_delete_act";  //리스트 삭제

    static final String registerDeviceInfoPath = "";

    //배경화면 광고 설정
    static final String lockScreenAdBannerPath = "https://www.broadcaster.example/api/joy_app";  //배너 리스트

    //성경 db 다운로드
    static final String lockScreenBibleDbPath = "https://origin.vod.broadcaster.example/cts/etc/app_bible.db";

    //상수값
    static final boolean isApplyLockScreenToApp = false; //배경화면 광고 적용 여부
    /**
     * The comment and subscription counts are separate constants that happen to share the value
     * 30, so changing one leaves the other unchanged.
     */
    static final int replyItemCount = 30; //댓글 카운트

    static final int subscribeItemCount = 30; //구독 리스트

    static final String myPageTabTextColor = "#000000"; //마이페이지 탭 글자 색

    /**
     * The selected tab text and the indicator share the same gray, while the unselected tab text
     * is black. All three are hex color strings in #RRGGBB form.
     */
    static final String myPageTabIndicatorColor = "#666666";

    static final String myPageSelectedTabTextColor = "#666666";


    //권한
    static String[] permissionArrayList = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            CAMERA
    };

    /**
     * Parallel to permissionArrayList by index: entry 0 names READ_EXTERNAL_STORAGE, entry 1 names
     * WRITE_EXTERNAL_STORAGE and entry 2 names CAMERA. Adding, removing or reordering a permission
     * needs the same change here, or names and permissions will no longer line up.
     */
    static String[] permissionNameArrayList = {
            "외부저장소 읽기",
            "외부저장소 쓰기",
            "카메라 사용",
    };

    /**
     * READ_PHONE_STATE is kept in its own pair of arrays, apart from the storage and camera group.
     * permissionNamePhoneStateArrayList holds its display name at the matching index 0.
     */
    static String[] permissionPhoneStateArrayList = {
            READ_PHONE_STATE
    };

    static String[] permissionNamePhoneStateArrayList = {
            "전화상태"
    };
}
