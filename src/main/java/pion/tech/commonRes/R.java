package pion.tech.commonRes;

public final class R {
    private R() {
    }

    public static final class color {
        public static int bg_color = 2131034146;

        public static int blue_1A = 2131034150;
        public static int blue_30B = 2131034151;
        public static int blue_bbf = 2131034152;
        public static int cream_FCF = 2131034200;

        public static int gold_color = 2131034251;
        public static int gray_E0E = 2131034252;

        public static int green_cdf = 2131034255;
        public static int orange_fff = 2131034982;

        public static int purple_200 = 2131034995;
        public static int purple_500 = 2131034996;
        public static int purple_700 = 2131034997;

        public static int teal_200 = 2131035016;
        public static int teal_700 = 2131035017;
        public static int white = 2131035060;
        public static int black = 2131034149;
        private color() {
        }
    }

    public static final class dimen {
        public static int img_padding = 2131101081;
        public static int img_padding_large = 2131101082;
        public static int img_size_large = 2131101083;
        public static int img_size_largest = 2131101084;
        public static int img_size_normal = 2131101085;
        public static int img_size_small = 2131101086;
        public static int space_screen_large = 2131102978;
        public static int space_screen_normal = 2131102979;
        public static int space_screen_small = 2131102980;
        public static int text_size_11 = 2131102985;
        public static int text_size_12 = 2131102986;
        public static int text_size_13 = 2131102987;
        public static int text_size_14 = 2131102988;
        public static int text_size_15 = 2131102989;
        public static int text_size_16 = 2131102990;
        public static int text_size_17 = 2131102991;
        public static int text_size_18 = 2131102992;
        public static int text_size_19 = 2131102993;
        public static int text_size_20 = 2131102994;
        public static int text_size_21 = 2131102995;
        public static int text_size_22 = 2131102996;
        public static int text_size_23 = 2131102997;
        public static int text_size_24 = 2131102998;
        public static int text_size_25 = 2131102999;
        public static int text_size_26 = 2131103000;
        public static int text_size_27 = 2131103001;
        public static int text_size_28 = 2131103002;
        public static int text_size_29 = 2131103003;
        public static int text_size_30 = 2131103004;
        public static int text_size_31 = 2131103005;
        public static int text_size_32 = 2131103006;

        private dimen() {
        }
    }

    public static final class font {
        public static int banque = 2131230720;
        public static int font_100 = 2131230721;
        public static int font_200 = 2131230722;
        public static int font_300 = 2131230723;
        public static int font_400 = 2131230724;
        public static int font_500 = 2131230725;
        public static int font_600 = 2131230726;
        public static int font_700 = 2131230727;
        public static int font_800 = 2131230728;
        public static int font_900 = 2131230729;

        private font() {
        }
    }

    public static final class string {
        public static int ads_show_after = 2131951646;
        public static int advertisement = 2131951647;
        public static int all_functions = 2131951648;
        public static int all_languages = 2131951649;
        public static int already_saved = 2131951650;
        public static int app_name = 2131951652;
        public static int apply = 2131951654;
        public static int blue_saphie = 2131951655;
        public static int buy_vip_version = 2131951662;
        public static int camera = 2131951670;
        public static int camera_scan = 2131951671;
        public static int can_t_find_location = 2131951698;
        public static int cancel = 2131951699;
        public static int change = 2131951700;
        public static int changing_language = 2131951701;
        public static int choose_language = 2131951705;
        public static int close = 2131951707;
        public static int coin_identifier = 2131951708;
        public static int coin_library = 2131951709;
        public static int coins = 2131951710;
        public static int current_version = 2131951754;
        public static int date = 2131951755;
        public static int des_5 = 2131951758;
        public static int des_6 = 2131951759;
        public static int des_7 = 2131951760;
        public static int des_advertisement_1 = 2131951761;
        public static int des_advertisement_3 = 2131951762;
        public static int des_advertisement_4 = 2131951763;
        public static int des_advertisment_2 = 2131951764;
        public static int des_detect_coin = 2131951765;
        public static int des_detect_gem = 2131951766;
        public static int des_language = 2131951767;
        public static int des_onboard_2 = 2131951768;
        public static int des_onboard_3 = 2131951769;
        public static int des_reward_home = 2131951770;
        public static int des_reward_search = 2131951771;
        public static int detail_ = 2131951773;
        public static int developer = 2131951774;
        public static int do_you_want_to_exit = 2131951776;
        public static int error_when_convert = 2131951802;
        public static int example = 2131951803;
        public static int example_gem_detail = 2131951804;
        public static int exit = 2131951805;
        public static int facebook = 2131951809;
        public static int flash = 2131951815;
        public static int gallery = 2131951816;
        public static int gem_identifier = 2131951818;
        public static int gem_library = 2131951819;
        public static int gems = 2131951820;
        public static int general_setting = 2131951821;
        public static int gold_detector = 2131951822;
        public static int gold_finder = 2131951823;
        public static int gold_finder_up_case = 2131951824;
        public static int gold_map = 2131951825;
        public static int gold_rate = 2131951826;
        public static int hello_blank_fragment = 2131951831;
        public static int history_30_days = 2131951833;
        public static int home = 2131951834;
        public static int identifying_please_wait = 2131951836;
        public static int if_you_search_underwater_make_sure_your_phone_has_a_waterproof_device = 2131951837;
        public static int includes_advertising = 2131951839;
        public static int information_about = 2131951840;
        public static int is_premium = 2131951841;
        public static int keep_swiping_to_move_to_the_next_screen = 2131951843;
        public static int language = 2131951844;
        public static int later = 2131951845;
        public static int lens = 2131951846;
        public static int library = 2131951847;
        public static int loading = 2131951857;
        public static int loading_data = 2131951859;
        public static int metal_sensor_error = 2131951931;
        public static int more = 2131951932;
        public static int must_be_coin_to_save = 2131951995;
        public static int must_be_gem_to_save = 2131951996;
        public static int name_ = 2131951997;
        public static int need_permission_camera = 2131952003;
        public static int next = 2131952004;
        public static int no_ad_found = 2131952005;
        public static int no_advertise = 2131952006;
        public static int normal = 2131952007;
        public static int not_premium = 2131952008;
        public static int not_support_metal_sensor = 2131952009;
        public static int ok_ = 2131952021;
        public static int oops_ = 2131952022;

        public static int or_unlimited_with = 2131952023;

        public static int permanly = 2131952029;
        public static int please_remove_your_phone_case = 2131952038;
        public static int point_the_camera_at_the_object_to_identify_it = 2131952039;
        public static int pref_key_camera_live_viewport = 2131952040;
        public static int pref_key_info_hide = 2131952041;
        public static int pref_key_segmentation_raw_size_mask = 2131952042;
        public static int price = 2131952043;
        public static int privacy_policy = 2131952044;
        public static int quick_start = 2131952046;
        public static int result = 2131952061;
        public static int save = 2131952069;
        public static int saved = 2131952070;
        public static int saved_result = 2131952071;
        public static int scan_from_your_gallery_photo = 2131952072;
        public static int search = 2131952073;
        public static int search_by_country = 2131952074;
        public static int search_from_our_coins_library = 2131952075;
        public static int search_from_our_rock_library = 2131952076;
        public static int search_here = 2131952077;
        public static int see_more = 2131952082;
        public static int select_version = 2131952083;
        public static int select_your_preferred_language_and_see_how_it_s_displayed = 2131952084;
        public static int share = 2131952085;
        public static int some_thing_error = 2131952088;
        public static int sound = 2131952089;
        public static int start_detect = 2131952091;
        public static int store_name = 2131952093;
        public static int store_your_results = 2131952094;
        public static int tap_icon_to_see_more = 2131952095;
        public static int tap_on_the_icon_on_the_gold_map_to_see_detailed_information_about_the_gold_mine_note_this_data_may_be_outdated_or_not_completely_accurate_for_reference_only = 2131952096;
        public static int task_cancelled = 2131952097;
        public static int telegram = 2131952098;
        public static int the_10_largest_gold_mines_in_the_world = 2131952099;
        public static int the_electric_field_sensors_are_in_this_position = 2131952100;
        public static int there_is_no_data_in_this_location = 2131952101;
        public static int this_action_will_take_a_few_second = 2131952102;
        public static int this_feature_helps_users_get_information_about_the_location_of_major_certified_gold_mines_on_a_world_map = 2131952103;
        public static int tip_for_you = 2131952104;
        public static int top_10_africa = 2131952108;
        public static int top_10_america = 2131952109;
        public static int top_10_asia = 2131952110;
        public static int top_10_europe = 2131952111;
        public static int top_10_largest_gold_mines_in = 2131952112;
        public static int top_10_oceania = 2131952113;
        public static int use_this_version = 2131952235;
        public static int using_your_camera_to_scan = 2131952236;
        public static int version = 2131952237;
        public static int view = 2131952238;
        public static int vip_only_needs_to_buy_once_to_use_for_life = 2131952239;
        public static int watch_video_ad = 2131952240;
        public static int website = 2131952242;
        public static int what_ads_type_do_we_use = 2131952243;
        public static int why_do_you_see_ads = 2131952244;
        public static int world_gold_rate = 2131952245;
        public static int you_can_use_the_application_completely_normally_however_ads_will_be_added_to_maintain_the_operating_costs_of_the_application = 2131952246;
        public static int you_need_to_watch_ad_to_use_this_function_for_this_session_only = 2131952247;
        private string() {
        }
    }
}
