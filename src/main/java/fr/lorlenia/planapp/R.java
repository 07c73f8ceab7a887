package fr.lorlenia.planapp;

public final class R {
    private R() {}

    public static final class color {
        public static int ic_launcher_background = 0x7f050038;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f070060;
        public static int ic_launcher_foreground = 0x7f070061;
        public static int ic_launcher_plan = 0x7f070062;
        public static int splash = 0x7f070071;

        private drawable() {}
    }

    public static final class id {
        public static int btn_annuler = 0x7f080045;
        public static int btn_poser = 0x7f080046;
        public static int btn_terminer = 0x7f080047;
        public static int surface_ar = 0x7f0800a3;
        public static int texte_info = 0x7f0800b7;

        private id() {}
    }

    public static final class layout {
        public static int activity_ar_scan = 0x7f0b001d;
        public static int activity_main = 0x7f0b001e;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_foreground = 0x7f0c0001;
        public static int ic_launcher_round = 0x7f0c0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0e0021;
        public static int custom_url_scheme = 0x7f0e0029;
        public static int package_name = 0x7f0e002b;
        public static int title_activity_main = 0x7f0e002e;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f0f0005;
        public static int AppTheme_NoActionBar = 0x7f0f0006;
        public static int AppTheme_NoActionBarLaunch = 0x7f0f0007;

        private style() {}
    }

    public static final class xml {
        public static int config = 0x7f110000;
        public static int file_paths = 0x7f110001;

        private xml() {}
    }
}
