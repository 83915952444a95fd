package org.jsoup.parser;

import java.util.Arrays;
import java.util.Locale;

import org.jsoup.helper.Validate;

final class a_2 {
    // input characters
    private final char[] a;
    // input length
    private final int b;
    // current read position
    private int c = 0;
    // marked position
    private int d = 0;
    // cache of short strings, indexed by hash
    private final String[] e = new String[512];

    a_2(String input) {
        Validate.j(input);
        // The input is copied once into a char array. Its length stays fixed for the reader's
        // whole life.
        this.a = input.toCharArray();
        this.b = this.a.length;
    }

    // Returns the given range as a string; ranges up to 12 chars are shared through the cache.
    private String b(int start, int count) {
        char[] chars = this.a;
        String[] cache = this.e;
        // Only runs of up to 12 chars are cached. Longer runs always become new strings.
        if (count <= 12) {
            int hash = 0;
            int offset = start;
            for (int i = 0; i < count; i++, offset++) {
                // Uses the same 31-based hash as String.hashCode, computed straight from the array
                // so no temporary string is made.
                hash = (hash * 31) + chars[offset];
            }
            // The cache size of 512 is a power of two, so masking with 511 gives a slot in 0..511
            // even for a negative, overflowed hash. Example: "ab" hashes to 97 * 31 + 98 = 3105,
            // which is slot 33.
            int index = (cache.length - 1) & hash;
            String cached = cache[index];
            if (cached == null) {
                cached = new String(chars, start, count);
                cache[index] = cached;
            } else {
                // Different text can share a slot, so the contents are compared before the cached
                // string is reused.
                if (E(start, count, cached)) {
                    return cached;
                }
                // On a collision the fresh string is returned but not stored. The slot keeps its
                // first entry.
                cached = new String(chars, start, count);
            }
            return cached;
        }
        return new String(chars, start, count);
    }

    // Whether the current char is an ASCII letter.
    boolean A() {
        // Checked first so the array is never indexed at or past the end.
        if (q()) {
            return false;
        }
        char ch = this.a[this.c];
        return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z');
    }

    // Distance from the current position to the next occurrence of the char, or -1.
    int B(char ch) {
        for (int i = this.c; i < this.b; i++) {
            if (ch == this.a[i]) {
                return i - this.c;
            }
        }
        return -1;
    }

    // Distance from the current position to the next occurrence of the sequence, or -1.
    int C(CharSequence sequence) {
        // The sequence must not be empty, because charAt(0) throws otherwise. The position is not
        // moved.
        char startChar = sequence.charAt(0);
        int offset = this.c;
        while (offset < this.b) {
            if (startChar != this.a[offset]) {
                // Skips ahead to the next occurrence of the first char.
                do {
                    offset++;
                } while (offset < this.b && startChar != this.a[offset]);
            }
            int next = offset + 1;
            // last is one past the final index a match would use, and the check below keeps it
            // inside the input. Example: input "xxab" and sequence "ab" give offset 2 and last 4,
            // the match is found, and 2 is returned.
            int last = next + sequence.length() - 1;
            if (offset < this.b && last <= this.b) {
                int seqIndex = 1;
                while (next < last && sequence.charAt(seqIndex) == this.a[next]) {
                    next++;
                    seqIndex++;
                }
                if (next == last) {
                    return offset - this.c;
                }
            }
            // No full match at this offset, so the scan resumes one char later.
            offset++;
        }
        return -1;
    }

    /**
     * Current read position.
     */
    int D() {
        return this.c;
    }

    // Whether the input range equals the given string.
    boolean E(int start, int count, String cached) {
        // A string of a different length never matches.
        if (count == cached.length()) {
            char[] chars = this.a;
            int index = 0;
            while (true) {
                int remaining = count - 1;
                // count is tested before it is decremented, so an empty range matches an empty
                // string.
                if (count == 0) {
                    return true;
                }
                int nextStart = start + 1;
                int nextIndex = index + 1;
                if (chars[start] != cached.charAt(index)) {
                    return false;
                }
                index = nextIndex;
                start = nextStart;
                count = remaining;
            }
        }
        return false;
    }

    // Returns to the marked position.
    void F() {
        // Only one mark exists. It starts at 0, and r() overwrites it.
        this.c = this.d;
    }

    void G() {
        // Steps back one char, which undoes a(), c() or a one-char consume.
        this.c--;
    }

    void a() {
        this.c++;
    }

    // Returns the current char (or '\uffff' past the end) and advances.
    char c() {
        int pos = this.c;
        char ch = pos >= this.b ? (char) 65535 : this.a[pos];
        // The position still advances past the end, so q() stays true afterwards.
        this.c++;
        return ch;
    }

    // Consumes up to the next '&', '<' or null char.
    String d() {
        char[] chars = this.a;
        int start = this.c;
        int len = this.b;
        while (true) {
            int pos = this.c;
            if (pos >= len) {
                break;
            }
            char ch = chars[pos];
            // A null char also ends the run.
            if (ch != '&' && ch != '<' && ch != 0) {
                this.c++;
            } else {
                break;
            }
        }
        int end = this.c;
        // When nothing was consumed, the cache is skipped.
        return end > start ? b(start, end - start) : "";
    }

    // Consumes a run of decimal digits.
    String e() {
        int start = this.c;
        while (true) {
            int pos = this.c;
            if (pos >= this.b || this.a[pos] < '0' || this.a[pos] > '9') {
                break;
            }
            this.c++;
        }
        return b(start, this.c - start);
    }

    // Consumes a run of hex digits.
    String f() {
        int start = this.c;
        while (true) {
            int pos = this.c;
            if (pos >= this.b) {
                break;
            }
            char ch = this.a[pos];
            // The nested checks break only when the char is outside all three ranges 0-9, A-F and
            // a-f.
            if (ch < '0' || ch > '9') {
                if (ch < 'A' || ch > 'F') {
                    if (ch < 'a' || ch > 'f') {
                        break;
                    }
                }
            }
            this.c++;
        }
        return b(start, this.c - start);
    }

    // Consumes a run of ASCII letters.
    String g() {
        int start = this.c;
        while (true) {
            int pos = this.c;
            if (pos >= this.b) {
                break;
            }
            char ch = this.a[pos];
            if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                break;
            }
            this.c++;
        }
        return b(start, this.c - start);
    }

    // Consumes ASCII letters followed by decimal digits.
    String h() {
        int start = this.c;
        while (true) {
            int pos = this.c;
            if (pos >= this.b) {
                break;
            }
            char ch = this.a[pos];
            // Letters come first, then digits, and either part may be empty. Example: "ab12c"
            // gives "ab12", and "12x" gives "12".
            if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                break;
            }
            this.c++;
        }
        while (!q()) {
            char digit = this.a[this.c];
            if (digit < '0' || digit > '9') {
                break;
            }
            this.c++;
        }
        return b(start, this.c - start);
    }

    // Consumes up to whitespace, '/', '>' or a null char.
    String i() {
        char[] chars = this.a;
        int start = this.c;
        int len = this.b;
        while (true) {
            int pos = this.c;
            if (pos >= len) {
                break;
            }
            char ch = chars[pos];
            // Stops at tab, newline, carriage return, form feed or space, at '/' or '>', or at a
            // null char.
            if (ch != '\t' && ch != '\n' && ch != '\r' && ch != '\f' && ch != ' ' && ch != '/' && ch != '>' && ch != 0) {
                this.c++;
            } else {
                break;
            }
        }
        int end = this.c;
        return end > start ? b(start, end - start) : "";
    }

    // Consumes up to the given char, or to the end.
    String j(char ch) {
        int offset = B(ch);
        if (offset != -1) {
            String consumed = b(this.c, offset);
            this.c += offset;
            return consumed;
        }
        // When the char is not found, the rest of the input is consumed and the position ends at
        // the end.
        return n();
    }

    // Consumes up to the given sequence, or to the end.
    String k(String sequence) {
        int offset = C(sequence);
        if (offset != -1) {
            String consumed = b(this.c, offset);
            this.c += offset;
            return consumed;
        }
        return n();
    }

    // Consumes up to any of the given chars.
    String l(char... chars) {
        int start = this.c;
        int len = this.b;
        // The label lets the first matching char break out of both loops.
        scan: while (this.c < len) {
            for (char ch : chars) {
                if (this.a[this.c] == ch) {
                    break scan;
                }
            }
            this.c++;
        }
        int end = this.c;
        return end > start ? b(start, end - start) : "";
    }

    // Consumes up to any of the given chars, which must be sorted.
    String m(char... sortedChars) {
        int start = this.c;
        int len = this.b;
        char[] chars = this.a;
        while (true) {
            int pos = this.c;
            // binarySearch needs sortedChars in ascending order. An unsorted array gives undefined
            // results.
            if (pos >= len || Arrays.binarySearch(sortedChars, chars[pos]) >= 0) {
                break;
            }
            this.c++;
        }
        int end = this.c;
        return end > start ? b(start, end - start) : "";
    }

    // Consumes the rest of the input.
    String n() {
        int start = this.c;
        // At the end of the input this yields an empty run, and the position stays at the end.
        String rest = b(start, this.b - start);
        this.c = this.b;
        return rest;
    }

    boolean o(String sequence) {
        // Using ENGLISH keeps the case mapping independent of the default locale.
        Locale locale = Locale.ENGLISH;
        String lowerCase = sequence.toLowerCase(locale);
        String upperCase = sequence.toUpperCase(locale);
        // Only the all-lower and all-upper forms are searched, so looking for "script" finds
        // "SCRIPT" in the input but not "Script". The position is not moved.
        return C(lowerCase) > -1 || C(upperCase) > -1;
    }

    // Current char, or '\uffff' past the end.
    char p() {
        int pos = this.c;
        return pos >= this.b ? (char) 65535 : this.a[pos];
    }

    // Whether the whole input has been read.
    boolean q() {
        return this.c >= this.b;
    }

    // Marks the current position.
    void r() {
        this.d = this.c;
    }

    boolean s(String sequence) {
        if (v(sequence)) {
            // Consumes only on an exact, case-sensitive match.
            this.c += sequence.length();
            return true;
        }
        return false;
    }

    boolean t(String sequence) {
        if (z(sequence)) {
            // Consumes on a match that ignores case.
            this.c += sequence.length();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        char[] chars = this.a;
        int pos = this.c;
        return new String(chars, pos, this.b - pos);
    }

    boolean u(char ch) {
        return !q() && this.a[this.c] == ch;
    }

    // Whether the input at the current position starts with the sequence.
    boolean v(String sequence) {
        int length = sequence.length();
        // Checking the remaining length first keeps the loop inside the array.
        if (length <= this.b - this.c) {
            for (int i = 0; i < length; i++) {
                if (sequence.charAt(i) != this.a[this.c + i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    boolean w(char... chars) {
        if (q()) {
            return false;
        }
        char current = this.a[this.c];
        for (char ch : chars) {
            if (ch == current) {
                return true;
            }
        }
        return false;
    }

    // Like w, for a sorted array.
    boolean x(char[] sortedChars) {
        return !q() && Arrays.binarySearch(sortedChars, this.a[this.c]) >= 0;
    }

    // Whether the current char is a decimal digit.
    boolean y() {
        if (q()) {
            return false;
        }
        char ch = this.a[this.c];
        return ch >= '0' && ch <= '9';
    }

    // Case-insensitive form of v.
    boolean z(String sequence) {
        int length = sequence.length();
        if (length <= this.b - this.c) {
            for (int i = 0; i < length; i++) {
                // Each pair of chars is compared in upper case.
                if (Character.toUpperCase(sequence.charAt(i)) != Character.toUpperCase(this.a[this.c + i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
