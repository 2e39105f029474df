/*
 * Supplies the Korean strings for the servlet messages and labels as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a Korean locale because of the _ko suffix on its
 * name. The library then calls getContents once to build its key map, and callers read entries by
 * key with getString. The class keeps no state beyond the static table, so every instance shares
 * the same rows.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

/**
 * This class must stay public with a public no-argument constructor, which here is the implicit
 * one, because getBundle creates the bundle by reflection. The package and the part of the name
 * before _ko must match the base name that callers pass to getBundle, or this class is never
 * found.
 */
public class ServletStringResourceBundle_ko extends ListResourceBundle
{
    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it on the first
     * lookup and caches the pairs in its own map, so later changes to the array do not reach
     * lookups that are already loaded. A key missing here goes to the parent bundle if getBundle
     * linked one. With no parent, getString throws MissingResourceException.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is {key, value}. Keys are case-sensitive, so "Basics" and "basics" are separate
     * entries and both must stay. A null key or value makes the first lookup throw
     * NullPointerException. If a key appears twice, the later row overwrites the earlier one in
     * the lookup map. Tokens such as <path> and <dir> are plain text in the value; this class does
     * no substitution on them.
     */
    static final Object[][] contents = {
        { "SessionTimedOut",          "세션 시간이 초과되었습니다."},
        { "InvalidUserIdPassword",    "사용자 ID/암호가 올바르지 않습니다."               },
        { "InvalidFileParameter",     "파일 매개변수가 올바르지 않습니다. 파일 이름이 있어야 합니다."    },
        { "InvalidLockParameter",     "잠금 매개변수가 올바르지 않습니다. True 또는 flase이어야 합니다."    },
        { "InvalidAttachmentParameter", "첨부 매개변수가 올바르지 않습니다. True 또는 False이어야 합니다." },
        { "InvalidFileSizeParameter", "파일 크기 매개변수가 올바르지 않습니다. 숫자값으로 표현해야 합니다."  },
        { "BusObjNotFormed",          "비즈니스 객체의 형식이 잘못됨: <path>"               },
        { "ContextNotSet",            "구문이 설정되지 않았습니다"          },
        { "InvalidWorkspaceDirectory","작업공간 디렉토리가 올바르지 않습니다."      },
        { "InvalidBusinessObject",    "비즈니스 객체가 올바르지 않음: <path>" },
        { "Basics",       "기본 사항"},
        { "Vault",   "저장소:"},
        { "Policy",  "정책:"},
        { "Owner",   "소유자:"},
        { "Originated",       "출처:"},
        { "Modified",    "수정:"},
        { "Grantee",         "수혜자:"},
        { "LockedBy",          "잠금 설정자:"},
        {"Description",   "설명:"},
        { "Attributes",    "속성"},
        { "BusinessObject",  "비즈니스 객체: "},
        { "Formats",       "형식"},
        { "Files",         "파일"},
        { "basics",         "기본 사항"},
        { "attributes",     "속성"},
        { "checkin",        "체크인"},
        { "formats",        "형식"},
        { "files",          "파일"},
        { "image",          "이미지"},
        { "wizards",        "마법사"},
        { "TypeNotValid",   "유형이 올바르지 않습니다."},
        { "CheckinFiles",   "체크인 파일: "},
        { "FileToCheckin",  "체크인할 파일"},
        { "InvalidUnlockParameter",   "잠금 해제 매개변수가 올바르지 않습니다. True 또는 False이어야 합니다."},
        { "InvalidAppendParameter",   "첨부 매개변수가 올바르지 않습니다. True 또는 False이어야 합니다."},
        { "ZeroLengthFile",   "파일 길이가 0임"},
        { "UnableCreateDirectory", "디텍토리를 생성할 수 없습니다: <dir>"},
        { "FileToUpload",  "업로드할 파일"},
        { "ColorBadParamValue",   "<색상>: 잘못된 매개변수 값 <색상 매개변수>"},
        { "InputStreamUnderflow", "입력된 문자열"},
        { "NeedInputParameter", "'입력' 매개변수가 필요합니다."},
        { "UnknownContextLength", "컨텐츠 길이를 알 수 없습니다."},
        { "NoContextHasBeenSet", "구문이 확정되지 않았습니다."},
        { "NoPagesFound", "서버에서 페이지를 찾을 수 없습니다."},
        { "NoPageNameGiven", "페이지 이름이 지정되지 않았습니다."},
        { "Queries", "쿼리"},
        { "NoQueries", "사용할 수 있는 쿼리가 없습니다..."},
        { "Query", "쿼리: "},
        { "Programs", "프로그램"},
        { "NoPrograms", "사용할 수 있는 프로그램이 없습니다..."},
        { "NoResourceName", "리소스 이름이 지정되지 않았습니다."},
        { "NoResources", "사용할 수 있는 리소스가 없습니다..."},
        { "Resources", "리소스"},
        { "Sets", "설정"},
        { "NoSets", "사용할 수 있는 설정이 없습니다..."},
        { "NoObjects", "사용할 수 있는 객체가 없습니다..."},
        { "Set", "설정: "},
        { "Timers", "타이머"},
        { "NoTimersRunning", "작동 중인 타이머가 없습니다..."},
        { "TimersRunning", " 타이머 작동 중..."},
        { "TimerNumber", "타이머 #"},
        { "Interval", "간격: "},
        { "Command", "명령: "},
        { "Count", "카운트: "},
        { "LastRun", "최종 실행: "},
        { "Wizards", "마법사"},
        { "NoWizards", "사용할 수 있는 마법사가 없습니다..."},
        };
}
