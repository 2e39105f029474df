/*
 * Supplies the Japanese texts of the servlet messages and labels as a ListResourceBundle, using
 * the same keys as the German, French and Italian bundles beside it. ResourceBundle.getBundle
 * loads this class for a Japanese locale under the base name
 * com.calnera.servlet.ServletStringResourceBundle. The base class reads the pairs once through
 * getContents and then answers getString from a cached map.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

//////////////////////////////////////////////////////////////////////////
//                                                                      //
//  Resources for the servlets.                                         //
//  Japan.                                                              //
//                                                                      //
//////////////////////////////////////////////////////////////////////////

public class ServletStringResourceBundle_ja extends ListResourceBundle
{   
	/**
	 * Called by the base class on the first lookup. The returned pairs are copied into its map
	 * then, so they are read only once.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array rather than a copy.
		return contents;
	}

	static final Object[][] contents =
	{
		// COMMON SECTION - BEGIN
		{ "SessionTimedOut", "セッション タイムアウト" },
		// COMMON SECTION - END

		// WEBOBJECTMAKEUP TIPS - BEGIN
		{ "InvalidUserIdPassword", "無効な ユーザー ID/パスワード" }, 
		{ "InvalidFileParameter", "無効なファイル パラメータ、ファイル名が必要です" }, 
		{ "InvalidLockParameter", "無効なロック パラメータ、true または false でなければなりません" }, 
		{ "InvalidAttachmentParameter", "無効な添付文書パラメータ、true または false でなければなりません" }, 
		{ "InvalidFileSizeParameter", "無効なファイル サイズ パラメータ、数値でなければなりません" }, 
		{ "BusObjNotFormed", "ビジネス オブジェクトが正常に作成されていません: <path>" }, 
		{ "ContextNotSet", "コンテキストが設定されていません" }, 
		{ "InvalidWorkspaceDirectory", "無効なワークスペース ディレクトリ" }, 
		{ "InvalidBusinessObject", "無効なビジネス オブジェクト: <path>" }, 
		// WEBOBJECTMAKEUP TIPS - END

		// WEBOBJECTMAKEUP BUSOBJ PAGES - BEGIN
		{ "Basics", "ベーシック" },
		{ "Vault", "ボールト:" },
		{ "Policy", "ポリシー:" },
		{ "Owner", "オーナー:" },
		{ "Originated", "作成日時:" },
		{ "Modified", "変更日時:" },
		{ "Grantee", "許可取得者:" },
		{ "LockedBy", "ロック者:" },
		{ "Description", "説明:" },
		{ "Attributes", "属性" },
		{ "BusinessObject", "ビジネス オブジェクト: " }, 
		{ "Formats", "フォーマット" }, 
		{ "Files", "ファイル" }, 
		{ "basics", "ベーシック" },
		{ "attributes", "属性" },
		{ "checkin", "チェックイン" },
		{ "formats", "フォーマット" },
		{ "files", "ファイル" },
		{ "image", "イメージ" }, 
		{ "wizards", "ウィザード" },

		{ "TypeNotValid", "無効なタイプ" },
		{ "CheckinFiles", "チェックイン ファイル:　" }, 
		{ "FileToCheckin", "チェックインするファイル" }, 
		{ "InvalidUnlockParameter", "無効なロック解除パラメータ、true または false でなければなりません" }, 
		{ "InvalidAppendParameter", "無効な追加パラメータ、true または false でなければなりません" }, 
		{ "ZeroLengthFile", "長さがゼロのファイル" }, 
		{ "UnableCreateDirectory", "ディレクトリを作成できません: <dir>" }, 
		{ "FileToUpload", "アップロードするファイル" }, 
		{ "ColorBadParamValue", "<color>:不正なパラメータ値<colorParam>" }, 
		{ "InputStreamUnderflow", "入力ストリームのアンダーフロー" }, 
		{ "NeedInputParameter", "入力' パラメータが必要です" }, 
		{ "UnknownContextLength", "不明なコンテンツの長さ" }, 
		// WEBOBJECTMAKEUP BUSOBJ PAGES - END

		// FRAMESET SECTION - BEGIN
		{ "NoContextHasBeenSet", "コンテキストが設定されていません" }, 
		{ "NoPagesFound", "サーバーにページが見つかりません。" }, 
		{ "NoPageNameGiven", "ページ名がありません" }, 
		{ "Queries", "クエリー" }, 
		{ "NoQueries", "クエリーがありません ..." }, 
		{ "Query", "クエリー: " }, 
		{ "Programs", "プログラム" }, 
		{ "NoPrograms", "プログラムがありません..." }, 
		{ "NoResourceName", "リソース名がありません" }, 
		{ "NoResources", "リソースがありません..." }, 
		{ "Resources", "リソース" }, 
		// FRAMESET SECTION - END

		// FRAMESET ADM3D SECTION - BEGIN
		{ "Sets", "セット: " }, 
		{ "NoSets", "セットがありません ..." },
		{ "NoObjects", "オブジェクトがありません..." },
		{ "Set", "セット: " }, 
		// FRAMESET ADM3D SECTION - END

		// TIMER SUPPORT BEGIN
		{ "Timers", "タイマー" }, 
		{ "NoTimersRunning", "実行しているタイマーがありません..." }, 
		{ "TimersRunning", " タイマー実行中..." }, 
		{ "TimerNumber", "タイマー番号" }, 
		{ "Interval", "間隔: " }, 
		{ "Command", "コマンド:" }, 
		{ "Count", "カウント: " }, 
		{ "LastRun", "最終実行時:" }, 
		// TIMER SUPPORT END

		// WIZARD SUPPORT BEGIN
		{ "Wizards", "ウィザード" }, 
		{ "NoWizards", "ウィザードがありません..." }, 
		// WIZARD SUPPORT END
	};

}  //END ServletStringResourceBundle_ja
