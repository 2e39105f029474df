/*
 * Substitutes ${name} placeholders in a template with values from a map or from name/value
 * argument pairs. It fails with MatrixException on odd arguments, unclosed placeholders or unknown
 * names.
 */
package matrix.util;

import java.util.HashMap;
import java.util.Map;

/** Utility for creating Matrix expressions.  Assumes that all parameters may be used any number of times.  It will
 * not work if you want to use pieces programatically. */
public class ExpressionsUtil {
	/**
	 * Pairs alternate name then value; a repeated name keeps its last value.
	 */
	public static Map<String,String> paramsMap(String ...args) throws MatrixException {
		if (args.length%2!=0) throw new MatrixException("Args must be in pairs");
		Map<String,String> params = new HashMap<>();
		for (int i=0; i<args.length; i+=2)	{
			params.put(args[i], args[i+1]);
		}
		return params;
	}
	public static String buildExpression(String template, String ...args) throws MatrixException {
		return buildExpression(template, paramsMap(args)); }

	/**
	 * Example: template "name == '${n}'" with n=Foo yields "name == 'Foo'". Text after each
	 * closing brace becomes the new template, so substituted values are never rescanned for
	 * placeholders.
	 */
	public static String buildExpression(String template, Map<String,String> paramValues) throws MatrixException {
		String retVal = "";
		while (true) {
			int dollarCurlyPos = template.indexOf("${");
			if (dollarCurlyPos<0) return retVal + template;

			int closeCurly = template.indexOf("}", dollarCurlyPos+2);
			if (closeCurly<0 || dollarCurlyPos>=closeCurly)
				throw new MatrixException("Bad expression: '" + template + "'");

			String paramName = template.substring(dollarCurlyPos+2, closeCurly);
			if (!paramValues.containsKey(paramName)) {
				throw new MatrixException("Passed in map does not contain key '" + paramName +
						"' specified in: " + template);
			}

			retVal+=template.substring(0, dollarCurlyPos)+paramValues.get(paramName);
			template=template.substring(closeCurly+1);
		}
	}
}
