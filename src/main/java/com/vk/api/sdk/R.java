package com.vk.api.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int progress = 2131362330; // 0x7f0a021a
        public static final int webView = 2131362669; // 0x7f0a036d
        private id() {}
    }

    public static final class layout {
        public static final int vk_webview_auth_dialog = 2131558602; // 0x7f0d00ca

        private layout() {}
    }

    public static final class string {
        public static final int vk_captcha_hint = 2131821011; // 0x7f1101d3
        public static final int vk_confirm = 2131821012; // 0x7f1101d4
        public static final int vk_retry = 2131821013; // 0x7f1101d5
        private string() {}
    }

    public static final class style {
        public static final int VK_Transparent = 2131886615; // 0x7f120217
        private style() {}
    }
}
