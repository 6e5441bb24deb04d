package com.sellatec.com;

public final class R {

    public static final class mipmap {
        public static final int about_icon=0x7f100000;

        public static final int admin_1=0x7f100001;

        public static final int admin_2=0x7f100002;

        public static final int admin_3=0x7f100003;

        public static final int audio_ic_mic_ban=0x7f100004;

        public static final int bg_mine_head=0x7f100005;

        public static final int bg_splash=0x7f100006;

        public static final int bg_splash_ar=0x7f100007;

        public static final int bg_vip=0x7f100008;

        public static final int bottom_ic_premiere=0x7f100009;

        public static final int call_bg_live=0x7f10000a;

        public static final int call_chat_close=0x7f10000b;

        public static final int call_chat_open=0x7f10000c;

        public static final int call_ic_arrow_live=0x7f10000d;

        public static final int call_ic_backpack=0x7f10000e;

        public static final int call_ic_chat=0x7f10000f;

        public static final int call_ic_close_live=0x7f100010;

        public static final int call_ic_down_live=0x7f100011;

        public static final int call_ic_gift_live=0x7f100012;

        public static final int call_ic_mic_live=0x7f100013;

        public static final int call_ic_personnel=0x7f100014;

        public static final int call_ic_positioning_live=0x7f100015;

        public static final int call_ic_share=0x7f100016;

        public static final int call_ic_video_live=0x7f100017;

        public static final int call_img_end_stars=0x7f100018;

        public static final int card_ic_close=0x7f100019;

        public static final int card_ic_gift=0x7f10001a;

        public static final int card_ic_mic=0x7f10001b;

        public static final int card_ic_mic_1=0x7f10001c;

        public static final int card_ic_mic_2=0x7f10001d;

        public static final int card_ic_more=0x7f10001e;

        public static final int card_ic_ta=0x7f10001f;

        public static final int checkbox_pressed=0x7f100020;

        public static final int colourfulmessage=0x7f100021;

        public static final int data_ic_camera=0x7f100022;

        public static final int data_ic_female_1=0x7f100023;

        public static final int data_ic_female_2=0x7f100024;

        public static final int data_ic_male_1=0x7f100025;

        public static final int data_ic_male_2=0x7f100026;

        public static final int data_img_head=0x7f100027;

        public static final int data_img_mask=0x7f100028;

        public static final int default_head_2=0x7f100029;

        public static final int default_img_1=0x7f10002a;

        public static final int details_ic_follow=0x7f10002b;

        public static final int details_ic_positioning_gray=0x7f10002c;

        public static final int empty_img_friend=0x7f10002d;

        public static final int entryeffect=0x7f10002e;

        public static final int exclusivebadge=0x7f10002f;

        public static final int exclusivenamecard=0x7f100030;

        public static final int flycomment=0x7f100031;

        public static final int function_ic_horn_1=0x7f100032;

        public static final int function_ic_horn_2=0x7f100033;

        public static final int function_ic_mic=0x7f100034;

        public static final int function_ic_mute_off=0x7f100035;

        public static final int group=0x7f100036;

        public static final int group_ar=0x7f100037;

        public static final int home_ic_more_white=0x7f100038;

        public static final int home_ic_prompt=0x7f100039;

        public static final int home_ic_return_black=0x7f10003a;

        public static final int home_ic_return_white=0x7f10003b;

        public static final int host_center_bg=0x7f10003c;

        public static final int ic_arrow=0x7f10003d;

        public static final int ic_launcher=0x7f10003e;

        public static final int ic_time=0x7f10003f;

        public static final int ic_whats_app=0x7f100040;

        public static final int ico_chatroom_close_collapse=0x7f100041;

        public static final int ico_chatroom_close_quit=0x7f100042;

        public static final int ico_chatroom_tab_more_perission=0x7f100043;

        public static final int ico_chatroom_tab_more_setting=0x7f100044;

        public static final int ico_chatroom_tab_more_voiceoff=0x7f100045;

        public static final int ico_chatroom_tab_more_voiceon=0x7f100046;

        public static final int icon_about=0x7f100047;

        public static final int icon_copy=0x7f100048;

        public static final int icon_host_center=0x7f100049;

        public static final int icon_level=0x7f10004a;

        public static final int icon_login_mail=0x7f10004b;

        public static final int icon_picture_delete=0x7f10004c;

        public static final int icon_step_one=0x7f10004d;

        public static final int icon_step_three=0x7f10004e;

        public static final int icon_step_two=0x7f10004f;

        public static final int img_empty_email=0x7f100050;

        public static final int img_start_audio=0x7f100051;

        public static final int img_start_room=0x7f100052;

        public static final int img_start_video=0x7f100053;

        public static final int img_update_1=0x7f100054;

        public static final int img_winning_0=0x7f100055;

        public static final int img_winning_1=0x7f100056;

        public static final int img_winning_2=0x7f100057;

        public static final int img_winning_3=0x7f100058;

        public static final int img_winning_4=0x7f100059;

        public static final int img_winning_5=0x7f10005a;

        public static final int img_winning_6=0x7f10005b;

        public static final int img_winning_7=0x7f10005c;

        public static final int img_winning_8=0x7f10005d;

        public static final int img_winning_9=0x7f10005e;

        public static final int img_yindao=0x7f10005f;

        public static final int item_select=0x7f100060;

        public static final int label_ic_apuarius=0x7f100061;

        public static final int label_ic_aries=0x7f100062;

        public static final int label_ic_cancer=0x7f100063;

        public static final int label_ic_capricorn=0x7f100064;

        public static final int label_ic_gemini=0x7f100065;

        public static final int label_ic_leo=0x7f100066;

        public static final int label_ic_libra=0x7f100067;

        public static final int label_ic_pisces=0x7f100068;

        public static final int label_ic_sagittarius=0x7f100069;

        public static final int label_ic_scorpio=0x7f10006a;

        public static final int label_ic_taurus=0x7f10006b;

        public static final int label_ic_virgo=0x7f10006c;

        public static final int label_img_1=0x7f10006d;

        public static final int label_img_10=0x7f10006e;

        public static final int label_img_2=0x7f10006f;

        public static final int label_img_3=0x7f100070;

        public static final int label_img_4=0x7f100071;

        public static final int label_img_5=0x7f100072;

        public static final int label_img_6=0x7f100073;

        public static final int label_img_7=0x7f100074;

        public static final int label_img_8=0x7f100075;

        public static final int label_img_9=0x7f100076;

        public static final int list_ic_room=0x7f100077;

        public static final int list_img_empty=0x7f100078;

        public static final int list_img_ribbon=0x7f100079;

        public static final int live_list_observe=0x7f10007a;

        public static final int live_list_positioning=0x7f10007b;

        public static final int live_room_close=0x7f10007c;

        public static final int login_ic_account=0x7f10007d;

        public static final int login_ic_facebook=0x7f10007e;

        public static final int login_ic_google=0x7f10007f;

        public static final int login_ic_logo=0x7f100080;

        public static final int login_ic_more=0x7f100081;

        public static final int login_ic_phone=0x7f100082;

        public static final int login_ic_twitter=0x7f100083;

        public static final int login_ic_weixin=0x7f100084;

        public static final int luckyflo=0x7f100085;

        public static final int luckylight=0x7f100086;

        public static final int luckystar=0x7f100087;

        public static final int luckytext=0x7f100088;

        public static final int my_add=0x7f100089;

        public static final int my_ic_arrow=0x7f10008a;

        public static final int my_ic_background=0x7f10008b;

        public static final int my_ic_backpack=0x7f10008c;

        public static final int my_ic_female=0x7f10008d;

        public static final int my_ic_men=0x7f10008e;

        public static final int my_ic_my_room=0x7f10008f;

        public static final int my_ic_my_vip=0x7f100090;

        public static final int my_ic_record=0x7f100091;

        public static final int my_ic_setting=0x7f100092;

        public static final int my_ic_store=0x7f100093;

        public static final int my_ic_wallet=0x7f100094;

        public static final int my_nav_editor=0x7f100095;

        public static final int my_tage_ic_like=0x7f100096;

        public static final int my_tage_ic_occupation=0x7f100097;

        public static final int my_tage_img_choose=0x7f100098;

        public static final int nav_ic_calendar=0x7f100099;

        public static final int nav_ic_live=0x7f10009a;

        public static final int nav_ic_mail=0x7f10009b;

        public static final int nav_ic_notice=0x7f10009c;

        public static final int nav_ic_record=0x7f10009d;

        public static final int nav_ic_search=0x7f10009e;

        public static final int nav_ic_trash=0x7f10009f;

        public static final int nav_img_logo=0x7f1000a0;

        public static final int no1=0x7f1000a1;

        public static final int no2=0x7f1000a2;

        public static final int no3=0x7f1000a3;

        public static final int pic_aixin=0x7f1000a4;

        public static final int pic_blank_label=0x7f1000a5;

        public static final int pic_crown_small=0x7f1000a6;

        public static final int pic_my_room_add=0x7f1000a7;

        public static final int pic_overdue=0x7f1000a8;

        public static final int pic_permissions_1=0x7f1000a9;

        public static final int pic_permissions_2=0x7f1000aa;

        public static final int pic_permissions_3=0x7f1000ab;

        public static final int pic_permissions_4=0x7f1000ac;

        public static final int pic_permissions_5=0x7f1000ad;

        public static final int pic_permissions_6=0x7f1000ae;

        public static final int pic_permissions_7_1=0x7f1000af;

        public static final int pic_permissions_7_2=0x7f1000b0;

        public static final int pic_room=0x7f1000b1;

        public static final int pic_room_wearing=0x7f1000b2;

        public static final int pic_room_wearing_ar=0x7f1000b3;

        public static final int pic_sale=0x7f1000b4;

        public static final int pic_sold_out=0x7f1000b5;

        public static final int pic_sold_out_ar=0x7f1000b6;

        public static final int pic_store=0x7f1000b7;

        public static final int pic_vip_complete=0x7f1000b8;

        public static final int pic_wearing=0x7f1000b9;

        public static final int pic_wearing_ar=0x7f1000ba;

        public static final int pic_wings_small=0x7f1000bb;

        public static final int rank_table_light=0x7f1000bc;

        public static final int ranking_img_bg=0x7f1000bd;

        public static final int ranking_img_light=0x7f1000be;

        public static final int ranklist_table=0x7f1000bf;

        public static final int reward_label_ar=0x7f1000c0;

        public static final int reward_label_en=0x7f1000c1;

        public static final int reward_label_zh=0x7f1000c2;

        public static final int room_facebook_solid=0x7f1000c3;

        public static final int room_instagram_solid=0x7f1000c4;

        public static final int room_mac=0x7f1000c5;

        public static final int splash_page=0x7f1000c6;

        public static final int start_ic_logo=0x7f1000c7;

        public static final int store_img_buy=0x7f1000c8;

        public static final int store_img_drill_2=0x7f1000c9;

        public static final int store_img_id=0x7f1000ca;

        public static final int topontheuserlisnroom=0x7f1000cb;

        public static final int update_bg=0x7f1000cc;

        public static final int vip1_1=0x7f1000cd;

        public static final int vip1_2=0x7f1000ce;

        public static final int vip2_1=0x7f1000cf;

        public static final int vip2_2=0x7f1000d0;

        public static final int vip_card_1=0x7f1000d1;

        public static final int vip_card_2=0x7f1000d2;

        public static final int vip_card_crown_1=0x7f1000d3;

        public static final int vip_card_crown_2=0x7f1000d4;

        public static final int wallet_ic_diamond=0x7f1000d5;

    }

    public static final class raw {
        public static final int faceidmodel=0x7f120002;

        public static final int liveness_action_confirm=0x7f120007;

        public static final int liveness_approach_slowly=0x7f120008;

        public static final int liveness_blink=0x7f120009;

        public static final int liveness_hold_still=0x7f12000a;

        public static final int liveness_mouth_open=0x7f12000b;

        public static final int liveness_move_back=0x7f12000c;

        public static final int liveness_move_forward=0x7f12000d;

        public static final int liveness_nod=0x7f12000e;

        public static final int liveness_shakehead=0x7f12000f;

        public static final int liveness_well_done=0x7f120010;

    }

    public static final class string {
        public static final int Area=0x7f130000;

        public static final int Community_Convention=0x7f130001;

        public static final int Hala_ID=0x7f130002;

        public static final int ID=0x7f130003;

        public static final int Mute=0x7f130004;

        public static final int Newhost=0x7f130005;

        public static final int OK=0x7f130006;

        public static final int OffMic=0x7f130007;

        public static final int OnMic=0x7f130008;

        public static final int Terms_of_use=0x7f130009;

        public static final int Years=0x7f13000a;

        public static final int _new=0x7f13000b;

        public static final int about_hala=0x7f130027;

        public static final int about_us=0x7f130028;

        public static final int about_vip=0x7f130029;

        public static final int accept=0x7f13002a;

        public static final int access_exclusive_agency_events=0x7f13002b;

        public static final int account=0x7f13002c;

        public static final int account_manager=0x7f13002d;

        public static final int account_password=0x7f13002e;

        public static final int action=0x7f13002f;

        public static final int action_filed_try_later=0x7f130030;

        public static final int action_success=0x7f130031;

        public static final int activited=0x7f130032;

        public static final int add_a_title=0x7f130033;

        public static final int add_a_title_to_chat=0x7f130034;

        public static final int add_music=0x7f130035;

        public static final int add_music_from_phone=0x7f130036;

        public static final int add_newfans=0x7f130037;

        public static final int add_tag=0x7f130038;

        public static final int agency=0x7f130039;

        public static final int agent_cause_failure=0x7f13003a;

        public static final int agent_id_will_provided_by_agent=0x7f13003b;

        public static final int agent_name=0x7f13003c;

        public static final int agora_app_id=0x7f130058;

        public static final int agree=0x7f130059;

        public static final int agreement_1=0x7f13005d;

        public static final int agreement_2=0x7f13005e;

        public static final int agreement_3=0x7f13005f;

        public static final int agreement_4=0x7f130060;

        public static final int album=0x7f130062;

        public static final int all=0x7f130064;

        public static final int all_room=0x7f130065;

        public static final int allow_inapp_purchase=0x7f130066;

        public static final int already_exit=0x7f130067;

        public static final int amount=0x7f130068;

        public static final int anchor_accept_speak=0x7f130069;

        public static final int anchor_agreement=0x7f13006a;

        public static final int anchor_apply=0x7f13006b;

        public static final int anchor_not_streaming=0x7f13006c;

        public static final int and=0x7f13006d;

        public static final int announcement=0x7f13006f;

        public static final int app_name=0x7f130070;

        public static final int application_approved_and_you_have_become_an_agent=0x7f130072;

        public static final int application_successful=0x7f130073;

        public static final int apply_anchor_agree=0x7f130074;

        public static final int apply_anchor_content=0x7f130075;

        public static final int apply_for=0x7f130076;

        public static final int apply_for_agency=0x7f130077;

        public static final int apply_for_mic=0x7f130078;

        public static final int apply_jion_agency=0x7f130079;

        public static final int apply_rejected=0x7f13007a;

        public static final int apply_to_become_agent=0x7f13007b;

        public static final int apply_to_become_an_agent=0x7f13007c;

        public static final int apply_under_review=0x7f13007d;

        public static final int apply_under_review_content=0x7f13007e;

        public static final int ask_storage_permission=0x7f13007f;

        public static final int audio=0x7f130080;

        public static final int auto_confirm_in_two_hours=0x7f130081;

        public static final int avatar_bg=0x7f130082;

        public static final int awaiting_reponse=0x7f130083;

        public static final int awaiting_response=0x7f130084;

        public static final int award_persent=0x7f130085;

        public static final int back_pack=0x7f130087;

        public static final int backpack=0x7f130088;

        public static final int balance_not_enough=0x7f130089;

        public static final int balance_not_enough_call=0x7f13008a;

        public static final int balance_not_enough_call_buy=0x7f13008b;

        public static final int ban_success=0x7f13008c;

        public static final int bank=0x7f13008d;

        public static final int base_rationale_ask_camera_permission=0x7f13008f;

        public static final int base_salary_bonus_arrived=0x7f130090;

        public static final int basicTools=0x7f130091;

        public static final int basic_tools=0x7f130092;

        public static final int become_agents=0x7f130093;

        public static final int become_an_agent=0x7f130094;

        public static final int become_an_agent_now=0x7f130095;

        public static final int become_an_agent_to_gain_more_benefits=0x7f130096;

        public static final int beginner_seller=0x7f130097;

        public static final int bind=0x7f130098;

        public static final int bind_mail=0x7f130099;

        public static final int bind_phone_login_tip=0x7f13009a;

        public static final int binded=0x7f13009b;

        public static final int bio=0x7f13009c;

        public static final int birthday=0x7f13009d;

        public static final int block=0x7f13009e;

        public static final int blocked=0x7f13009f;

        public static final int blocked_users=0x7f1300a0;

        public static final int bo_to_store=0x7f1300a1;

        public static final int boy=0x7f1300a8;

        public static final int busy=0x7f1300ad;

        public static final int buy=0x7f1300ae;

        public static final int buy_vip_tips=0x7f1300af;

        public static final int call_duration=0x7f1300b0;

        public static final int call_ended_consumption=0x7f1300b1;

        public static final int call_ended_exit=0x7f1300b2;

        public static final int call_ended_increase=0x7f1300b3;

        public static final int call_ended_prompt=0x7f1300b4;

        public static final int call_ending_close=0x7f1300b5;

        public static final int call_error=0x7f1300b6;

        public static final int call_exception=0x7f1300b7;

        public static final int call_hand_up=0x7f1300b8;

        public static final int call_no_answer=0x7f1300b9;

        public static final int call_record=0x7f1300c1;

        public static final int callapse=0x7f1300c2;

        public static final int camera=0x7f1300c3;

        public static final int cancel=0x7f1300c4;

        public static final int cancel_order=0x7f1300c5;

        public static final int canceled=0x7f1300c6;

        public static final int cancellation_success=0x7f1300c7;

        public static final int cannot_be_empty=0x7f1300c8;

        public static final int cannot_call_myself=0x7f1300c9;

        public static final int cannot_enter_myself=0x7f1300ca;

        public static final int cannot_get_products=0x7f1300cb;

        public static final int cannot_operate=0x7f1300cc;

        public static final int change=0x7f1300cd;

        public static final int change_theme_notice=0x7f1300ce;

        public static final int chat=0x7f1300d2;

        public static final int chat_room=0x7f1300d3;

        public static final int check=0x7f1300d4;

        public static final int check_backpack=0x7f1300d5;

        public static final int check_detail=0x7f1300d6;

        public static final int check_in_daily=0x7f1300d7;

        public static final int chose_birthday=0x7f1300d8;

        public static final int city=0x7f1300d9;

        public static final int claim_tomorrow=0x7f1300da;

        public static final int clear_cache=0x7f1300db;

        public static final int click_here_backtocall=0x7f1300dd;

        public static final int code=0x7f1300de;

        public static final int coin_balance=0x7f1300df;

        public static final int coin_dealer=0x7f1300e0;

        public static final int coins_format=0x7f1300e1;

        public static final int coins_recharge=0x7f1300e2;

        public static final int collect_more_coins_tomorrow=0x7f1300e3;

        public static final int colorful_message=0x7f1300e4;

        public static final int com_crashlytics_android_build_id=0x7f1300e5;

        public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f1300e6;

        public static final int come_in=0x7f1300ff;

        public static final int commit=0x7f130100;

        public static final int complete_facial_authentication_first=0x7f130113;

        public static final int confirm=0x7f130114;

        public static final int confirm_deletion=0x7f130115;

        public static final int confirm_diamond_to_buy=0x7f130116;

        public static final int confirm_to_buy_order=0x7f130117;

        public static final int congratulation=0x7f130118;

        public static final int congratulations=0x7f130119;

        public static final int cons_pay_success=0x7f13011a;

        public static final int consecutive_check_ins=0x7f13011b;

        public static final int contact=0x7f13011c;

        public static final int contact_support=0x7f13011f;

        public static final int content_length=0x7f130120;

        public static final int continue_times=0x7f130121;

        public static final int contribution=0x7f130122;

        public static final int copy=0x7f130123;

        public static final int copy_success=0x7f130124;

        public static final int countries_filter=0x7f130125;

        public static final int country=0x7f130126;

        public static final int country_format=0x7f130127;

        public static final int cover_unqueid_tips=0x7f130128;

        public static final int create_chatrom_text=0x7f130129;

        public static final int create_my_room=0x7f13012a;

        public static final int create_room=0x7f13012b;

        public static final int create_room_red_page=0x7f13012c;

        public static final int current_diamond=0x7f13012d;

        public static final int customer_support=0x7f13012e;

        public static final int customer_support_service=0x7f13012f;

        public static final int daily_bonuses_up_to=0x7f130130;

        public static final int data_error=0x7f130131;

        public static final int data_error_and_shundown=0x7f130132;

        public static final int day=0x7f130133;

        public static final int day_rank=0x7f130134;

        public static final int dayliy_checkin=0x7f130135;

        public static final int days=0x7f130136;

        public static final int decline=0x7f130137;

        public static final int default_web_client_id=0x7f130138;

        public static final int delete_account=0x7f130139;

    }
}
