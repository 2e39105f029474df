/*
 * Supplies the simplified Chinese strings for the same servlet keys as the other locale bundles.
 * getBundle chooses this class for the zh_CN locale because of the suffix on its name. Lookups go
 * through ListResourceBundle, which calls getContents once and maps each key to its value.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

/**
 * For a zh_CN locale, getBundle tries zh_CN before plain zh, so this class is used ahead of any zh
 * bundle. It needs public access and a no-argument constructor so that it can be created by
 * reflection.
 */
public class ServletStringResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * Hands back the static table directly, so every instance shares the same rows.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is {key, value}, and keys are case-sensitive, so pairs such as Basics and basics
     * are separate lookups. Placeholders such as <path>, <dir>, <color> and <colorParam> stay
     * literal here, so any substitution must happen where the string is used. A null key or value
     * makes the first lookup fail with NullPointerException, and a repeated key keeps the later
     * row.
     */
    static final Object[][] contents = {
        { "SessionTimedOut",          "会话超时"}, 
        { "InvalidUserIdPassword",    "无效的用户名/密码"},
        { "InvalidFileParameter",     "无效的文件参数，必须给出文件名"},
        { "InvalidLockParameter",     "无效的锁定参数，必须为真/假"},
        { "InvalidAttachmentParameter","无效的附件参数，必须为真/假"},
        { "InvalidFileSizeParameter", "无效的文件大小参数，必须包含数值"},
        { "BusObjNotFormed",          "业务对象没有正确创建：<path>"},
        { "ContextNotSet",            "未设置上下文"},
        { "InvalidWorkspaceDirectory","无效的工作区目录"},
        { "InvalidBusinessObject",    "无效的业务对象：<path>"},
        { "Basics",       "基本资料"},
        { "Vault",   "仓库："},
        { "Policy",  "政策："},
        { "Owner",   "所有者："},
        { "Originated",       "原始日期："},
        { "Modified",    "修改日期："},
        { "Grantee",         "授权者："},
        { "LockedBy",          "锁定人："},
        {"Description",   "说明："},
        { "Attributes",    "属性"},
        { "BusinessObject",  "业务对象："},
        { "Formats",       "格式"},
        { "Files",         "文件"},
        { "basics",         "基本资料"},
        { "attributes",     "属性"},
        { "checkin",        "登入"},
        { "formats",        "格式"},
        { "files",          "文件"},
        { "image",          "图像"},
        { "wizards",        "向导"},
        { "TypeNotValid",   "类型无效"},
        { "CheckinFiles",   "登入文件："},
        { "FileToCheckin",  "要登入的文件"},
        { "InvalidUnlockParameter",   "无效的解锁参数，必须为真/假"},
        { "InvalidAppendParameter",   "无效的附加参数，必须为真/假"},
        { "ZeroLengthFile",   "零长度文件"},
        { "UnableCreateDirectory", "无法创建目录：<dir>"},
        { "FileToUpload",  "要上载的文件"},
        { "ColorBadParamValue",   "<color>：错误的参数值<colorParam>"},
        { "InputStreamUnderflow", "输入流下溢"},
        { "NeedInputParameter", "等待“输入”参数"},
        { "UnknownContextLength", "未知内容长度"},
        { "NoContextHasBeenSet", "未设置上下文"},
        { "NoPagesFound", "服务器上找不到页面。"},
        { "NoPageNameGiven", "未给出页面名"}, 
        { "Queries", "查询"},
        { "NoQueries", "没有相关查询……"},
        { "Query", "查询： "},
        { "Programs", "程序"},
        { "NoPrograms", "没有相关程序……"},
        { "NoResourceName", "未给出资源名"},
        { "NoResources", "没有相关资源 ..."},
        { "Resources", "资源"},
        { "Sets", "集合"},
        { "NoSets", "没有相关集合……"},
        { "NoObjects", "没有相关对象……"},
        { "Set", "集合： "},
        { "Timers", "计时器"},
        { "NoTimersRunning", "未运行"},
        { "TimersRunning", "计时器运行中……"},
        { "TimerNumber", "计时器编号"},
        { "Interval", "间隔："},
        { "Command", "命令："},
        { "Count", "计数："},
        { "LastRun", "上次运行时间："},
        { "Wizards", "向导"},
        { "NoWizards", "没有可用的向导……"},
        };
}
