/*
 * Block parser for a pipe table whose header cell texts and column alignments are supplied at
 * construction. Lines passed to addLine are buffered as raw row text, except the first, which is
 * discarded. parseInlines then builds the table tree: a head with one header row, then a body with
 * one row per buffered line. Each body row is padded or cut to the header's column count.
 * tryContinue keeps the block open while each new line contains a pipe.
 */
package unnamed;

import java.util.ArrayList;

import org.commonmark.ext.gfm.tables.TableCell$Alignment;

public final class TableBlockParser extends BlockParserBase
{
    public final TableBlockNode contentBuffer;
    public final ArrayList alignments;
    public final ArrayList headers;
    public final ArrayList rows;
    public boolean headerPending;
    
    public TableBlockParser(final ArrayList alignments, final ArrayList headers) {
        super();
        this.contentBuffer = new TableBlockNode();
        this.rows = new ArrayList();
        this.headerPending = true;
        this.alignments = alignments;
        this.headers = headers;
    }
    
    /**
     * Splits a row on unescaped pipes after trimming it and dropping one leading pipe. The last
     * cell is added only when non-empty, so a trailing pipe leaves no empty cell, while empty
     * cells between pipes are kept. Example: "| a | b\|c |" gives [" a ", " b|c "].
     */
    public static ArrayList splitRow(final CharSequence charSequence) {
        String substring = charSequence.toString().trim();
        if (substring.startsWith("|")) {
            substring = substring.substring(1);
        }
        final ArrayList list = new ArrayList();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < substring.length()) {
            final char current = substring.charAt(i);
            if (current != '\\') {
                if (current == '|') {
                    list.add(sb.toString());
                    sb.setLength(0);
                }
                else {
                    sb.append(current);
                }
            }
            else {
                final int next = i + 1;
                // An escaped pipe belongs to the cell text instead of separating cells.
                if (next < substring.length() && substring.charAt(next) == '|') {
                    sb.append('|');
                    i = next;
                }
                else {
                    // A backslash before anything other than a pipe stays in the text for the
                    // inline parser.
                    sb.append('\\');
                }
            }
            ++i;
        }
        if (sb.length() > 0) {
            list.add(sb.toString());
        }
        return list;
    }
    
    @Override
    public final void addLine(final CharSequence charSequence) {
        // headerPending is set once in the constructor, so only the first line this parser
        // receives is dropped.
        if (this.headerPending) {
            this.headerPending = false;
            return;
        }
        this.rows.add(charSequence);
    }
    
    @Override
    public final BlockNode getBlock() {
        return this.contentBuffer;
    }
    
    @Override
    public final void parseInlines(final InlineContentParser inlineParser) {
        final ArrayList headers = this.headers;
        final int size = headers.size();
        final TreeNode head = new TableHeadNode();
        final TreeNode block = this.contentBuffer;
        block.appendChild(head);
        final TreeNode headerRow = new TableRowNode();
        head.appendChild(headerRow);
        for (int i = 0; i < size; ++i) {
            final String s = (String)headers.get(i);
            final TableCellNode cell = new TableCellNode();
            final ArrayList alignments = this.alignments;
            // A column without an alignment entry keeps the cell's default alignment.
            if (i < alignments.size()) {
                cell.alignment = (TableCell$Alignment)alignments.get(i);
            }
            inlineParser.parse(s.trim(), cell);
            cell.header = true;
            headerRow.appendChild(cell);
        }
        final ArrayList rows = this.rows;
        final int size2 = rows.size();
        TreeNode body = null;
        for (int j = 0; j < size2; ++j) {
            final ArrayList row = splitRow((CharSequence)rows.get(j));
            final TreeNode rowNode = new TableRowNode();
            // Iterates up to the header's column count, so missing cells become empty strings and
            // extra cells are dropped. For example, three headers and row [x] give x, "", "".
            for (int k = 0; k < size; ++k) {
                String s2;
                if (k < row.size()) {
                    s2 = (String)row.get(k);
                }
                else {
                    s2 = "";
                }
                final TableCellNode cell = new TableCellNode();
                final ArrayList alignments2 = this.alignments;
                if (k < alignments2.size()) {
                    cell.alignment = (TableCell$Alignment)alignments2.get(k);
                }
                inlineParser.parse(s2.trim(), cell);
                rowNode.appendChild(cell);
            }
            // The body node is created on the first data row, so a table without data rows has
            // only a head.
            if (body == null) {
                body = new TableBodyNode();
                block.appendChild(body);
            }
            body.appendChild(rowNode);
        }
    }
    
    @Override
    public final BlockContinue tryContinue(final ParserState state) {
        // Any pipe, even an escaped one, keeps the table open. Otherwise the method returns null
        // instead of a continuation.
        if (state.line.toString().contains("|")) {
            return BlockContinue.atIndex(state.index);
        }
        return null;
    }
}
