/*
 * Turns a select expression into Selectable objects in three steps. split cuts the text at dots
 * outside brackets and checks that the brackets balance. parsePiece classifies each piece by the
 * word before its first '['. pattern turns the bracketed text into a match-all, alternation,
 * wildcard or literal Pattern. A single resulting field is returned as is, and several are wrapped
 * in a compound.
 */
package com.calnera.search.index.impl.parser;

import com.calnera.search.index.impl.Pattern;
import com.calnera.search.index.impl.Selectable;

import java.util.ArrayList;
import java.util.List;

import matrix.util.MatrixException;

/**
 * Parses a select expression such as <code>attribute[Weight]</code> or
 * <code>from[Part Specification].to.name</code> into a Selectable. The
 * expression is cut at the dots that stand outside brackets; each piece
 * becomes an attribute, from or to field with a pattern built from its
 * bracketed part, or a literal. Several pieces make a compound selectable.
 */
public final class SelectablesParser {

	private SelectablesParser() {
	}

	public static Selectable parse(String selectable) throws MatrixException {
		if (selectable == null || selectable.length() == 0) {
			throw new MatrixException("empty selectable");
		}
		final List pieces = split(selectable);
		final List fields = new ArrayList();
		for (int i = 0; i < pieces.size(); i++) {
			final String piece = (String) pieces.get(i);
			// the value of an attribute is the attribute itself
			if ("value".equals(piece) && i > 0 && i == pieces.size() - 1
					&& fields.get(fields.size() - 1) instanceof Selectable.attributeSelectable) {
				// Example: attribute[Weight].value splits into two pieces; the second is skipped
				// here, so the attribute selectable alone is returned.
				continue;
			}
			fields.add(parsePiece(piece));
		}
		if (fields.size() == 1) {
			return (Selectable) fields.get(0);
		}
		return new Selectable.compoundSelectable(selectable, (Selectable[]) fields.toArray(new Selectable[fields.size()]));
	}

	private static List split(String selectable) throws MatrixException {
		final List pieces = new ArrayList();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < selectable.length(); i++) {
			final char c = selectable.charAt(i);
			if (c == '[') {
				depth++;
			} else if (c == ']') {
				// A ']' with no open '[' fails at once, while an unclosed '[' is caught after the
				// loop.
				if (--depth < 0) {
					throw new MatrixException("unbalanced brackets in selectable '" + selectable + "'");
				}
			} else if (c == '.' && depth == 0) {
				// Dots inside brackets stay in the piece, so from[a.b].to gives from[a.b] and to.
				pieces.add(selectable.substring(start, i));
				start = i + 1;
			}
		}
		if (depth != 0) {
			throw new MatrixException("unbalanced brackets in selectable '" + selectable + "'");
		}
		pieces.add(selectable.substring(start));
		for (int i = 0; i < pieces.size(); i++) {
			// A leading, trailing or doubled dot leaves an empty piece, which is rejected.
			if (((String) pieces.get(i)).length() == 0) {
				throw new MatrixException("empty part in selectable '" + selectable + "'");
			}
		}
		return pieces;
	}

	private static Selectable parsePiece(String piece) {
		final int open = piece.indexOf('[');
		final String word = open < 0 ? piece : piece.substring(0, open);
		// The pattern text runs from the first '[' to the last ']', so nested brackets stay inside
		// it.
		final Pattern pattern = open < 0 ? Pattern.allPattern : pattern(piece.substring(open + 1, piece.lastIndexOf(']')));
		// A bare attribute becomes a literal, whereas a bare from or to takes the match-all
		// pattern.
		if ("attribute".equals(word) && open >= 0) {
			return new Selectable.attributeSelectable(piece, pattern);
		}
		if ("from".equals(word)) {
			return new Selectable.fromSelectable(pattern);
		}
		if ("to".equals(word)) {
			return new Selectable.toSelectable(pattern);
		}
		return new Selectable.literalSelectable(piece);
	}

	private static Pattern pattern(String inner) {
		if (inner.length() == 0 || "*".equals(inner)) {
			return Pattern.allPattern;
		}
		if (inner.indexOf(',') >= 0) {
			// Each name is parsed again, so [a*,b] becomes an alternation of a wildcard and a
			// literal, and an empty name matches everything.
			final String[] names = inner.split(",");
			final Pattern[] patterns = new Pattern[names.length];
			for (int i = 0; i < names.length; i++) {
				patterns[i] = pattern(names[i].trim());
			}
			return new Pattern.alternationPattern(patterns);
		}
		if (inner.indexOf('*') >= 0 || inner.indexOf('?') >= 0) {
			return new Pattern.wildcardPattern(inner);
		}
		return new Pattern.literalPattern(inner);
	}
}
