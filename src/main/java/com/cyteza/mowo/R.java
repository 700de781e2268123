package com.cyteza.mowo;

public final class R {
  private R() {}

  public static final class attr {
    public static int actionBarStyle = 2130771971;
    public static int height = 2130772464;

    private attr() {}
  }

  public static final class bool {
    public static int abc_action_bar_embed_tabs = 2130968576;

    private bool() {}
  }

  public static final class dimen {
    public static int abc_action_bar_stacked_max_height = 2131099657;

    private dimen() {}
  }

  public static final class drawable {
    public static int icon = 2131165390;
    public static int push = 2131165414;
    public static int ic_stat_mwf_push = 2131165440;

    private drawable() {}
  }

  public static final class string {
    public static int app_name = 2131689500;
    public static int dcloud_permission_read_phone_state_message = 2131689737;
    public static int dcloud_permission_write_external_storage_message = 2131689738;

    private string() {}
  }

  public static final class style {
    public static int DCloudActivityTheme = 2131755172;
    public static int DCloudTranslucentTheme = 2131755175;

    private style() {}
  }
}
