/*
 * Supplies the traditional Chinese strings for the same servlet keys as the other locale bundles.
 * getBundle selects this class for the zh_TW locale because of the suffix on its name.
 * ListResourceBundle calls getContents on the first lookup and answers later getString calls from
 * its cached map.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

/**
 * A zh_TW locale never falls back to the zh_CN class, because the candidate list only drops parts
 * of the requested locale: first zh_TW, then zh, then the base name. This class therefore has to
 * carry its own full set of keys.
 */
public class ServletStringResourceBundle_zh_TW extends ListResourceBundle
{
    /**
     * Returns the static table itself, so every instance reads the same rows.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Keys should match the other locale tables one for one. A key missing here goes to the parent
     * bundle, or else raises MissingResourceException, and that happens only for users with this
     * locale. Keys are case-sensitive, a repeated key keeps its later row, and tokens such as
     * <path> and <dir> are returned unchanged for the caller to replace.
     */
    static final Object[][] contents = {
        { "SessionTimedOut",          "會話逾時"}, 
        { "InvalidUserIdPassword",    "無效的使用者名稱/密碼"},
        { "InvalidFileParameter",     "無效的?案參數，必須給出檔案名"},
        { "InvalidLockParameter",     "無效的鎖定參數，必須?真/假"},
        { "InvalidAttachmentParameter","無效的附件參數，必須?真/假"},
        { "InvalidFileSizeParameter", "無效的?案大小參數，必須包含數值"},
        { "BusObjNotFormed",          "業務物件沒有正確建立：<path>"},
        { "ContextNotSet",            "未設置上下文"},
        { "InvalidWorkspaceDirectory","無效的工作區目錄"},
        { "InvalidBusinessObject",    "無效的業務物件：<path>"},
        { "Basics",       "基本資料"},
        { "Vault",   "倉庫："},
        { "Policy",  "政策："},
        { "Owner",   "所有者："},
        { "Originated",       "原始日期："},
        { "Modified",    "修改日期："},
        { "Grantee",         "授權者："},
        { "LockedBy",          "鎖定人："},
        {"Description",   "說明："},
        { "Attributes",    "屬性"},
        { "BusinessObject",  "業務物件："},
        { "Formats",       "格式"},
        { "Files",         "?案"},
        { "basics",         "基本資料"},
        { "attributes",     "屬性"},
        { "checkin",        "登入"},
        { "formats",        "格式"},
        { "files",          "?案"},
        { "image",          "圖像"},
        { "wizards",        "精靈"},
        { "TypeNotValid",   "類型無效"},
        { "CheckinFiles",   "登入?案："},
        { "FileToCheckin",  "要登入的?案"},
        { "InvalidUnlockParameter",   "無效的解鎖參數，必須?真/假"},
        { "InvalidAppendParameter",   "無效的附加參數，必須?真/假"},
        { "ZeroLengthFile",   "零長度?案"},
        { "UnableCreateDirectory", "無法建立目錄：<dir>"},
        { "FileToUpload",  "要上載的?案"},
        { "ColorBadParamValue",   "<color>：錯誤的參數值<colorParam>"},
        { "InputStreamUnderflow", "輸入流下溢"},
        { "NeedInputParameter", "等待“輸入”參數"},
        { "UnknownContextLength", "未知內容長度"},
        { "NoContextHasBeenSet", "未設置上下文"},
        { "NoPagesFound", "伺服器上找不到頁面。"},
        { "NoPageNameGiven", "未給出頁面名"}, 
        { "Queries", "查詢"},
        { "NoQueries", "沒有相關查詢……"},
        { "Query", "查詢： "},
        { "Programs", "程式"},
        { "NoPrograms", "沒有相關程式……"},
        { "NoResourceName", "未給出資源名"},
        { "NoResources", "沒有相關資源 ..."},
        { "Resources", "資源"},
        { "Sets", "集合"},
        { "NoSets", "?有相?集合……"},
        { "NoObjects", "沒有相關物件……"},
        { "Set", "集合： "},
        { "Timers", "計時器"},
        { "NoTimersRunning", "未?行"},
        { "TimersRunning", "計時器執行中……"},
        { "TimerNumber", "計時器編號"},
        { "Interval", "間隔："},
        { "Command", "指令："},
        { "Count", "計數："},
        { "LastRun", "上次執行時間："},
        { "Wizards", "精靈"},
        { "NoWizards", "沒有可用的精靈……"},
        };
}
