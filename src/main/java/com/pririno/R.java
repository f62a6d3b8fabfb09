package com.pririno;

public final class R {
  private R() {
  }

  public static final class string {
    public static int sqip_react_developer_error_message = 2131886392;

    private string() {
    }
  }

  public static final class style {
    public static int sqip_ThemeCardEntry = 2131952824;

    private style() {
    }
  }
}
