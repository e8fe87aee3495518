package xml;

import org.xml.sax.Attributes;

/**
 * {@link Attributes} 的实现。内部数据结构是:
 *
 * 一个字符串数组，这5个字符串为一个atrribute:
 *    uri, local-name, prefixed-name, type, value
 *
 *  */
public final class XmlAttributes implements Attributes {

    /**
     * Each attribute takes five strings, in the order uri, local name, prefixed name, type, value.
     * Attribute i starts at data[i * 5], so the value of attribute 2 is data[14]. After removals
     * the array can be longer than length * 5.
     */
    public String[] data;
    /**
     * Counts attributes, not strings. Every read stays below length * 5, so slots past that point
     * are never read.
     */
    public int length;

    /** 
     * 一个新的XmlAttributes 将会始终是空的。
     * Construct a new, empty set of attributes.
     */
    public XmlAttributes() {
        length = 0;
        // With no attributes, data stays null. Every method either checks length first or loops
        // only up to length * 5, so nothing touches data while length is 0.
        data = null;
    }


    /*
     * 复制一个属性.
     */
    public XmlAttributes(XmlAttributes atts) {
        if (data != null) {
            for (int i = 0; i < (length * 5); i++)
                data[i] = null;
        }
        length = 0;
        length = atts.getLength();
        // Zero attributes leave data null, the same as the empty constructor.
        if (length > 0) {
            // The array is an exact fit: 3 attributes take 15 strings.
            data = new String[length * 5];
            for (int i = 0; i < length; i++) {
                data[i * 5] = atts.getURI(i);
                data[i * 5 + 1] = atts.getLocalName(i);
                data[i * 5 + 2] = atts.getQName(i);
                data[i * 5 + 3] = atts.getType(i);
                data[i * 5 + 4] = atts.getValue(i);
            }
        }
    }

    /**
     * 返回当前属性列表的属性个数.
     *
     * @return The current attribute count.
     * @see org.xml.sax.Attributes#getLength
     */
    public int getLength() {
        return length;
    }


    /**
     * 返回属性的 URI.
     *
     * @param index The attribute's index.
     * @return The attribute's Namespace URI, or the empty
     *         string if none is available, or null if the index
     *         is out of range.
     * @see org.xml.sax.Attributes#getURI
     */
    public String getURI(int index) {
        // An out-of-range index returns null instead of throwing. removeAttribute throws in the
        // same case.
        if (index >= 0 && index < length)
            return data[index * 5];
        else
            return null;
    }


    /**
     * 返回属性的 local name.
     *
     * @param index The attribute's index.
     * @return The attribute's local name, or the empty
     *         string if none is available, or null if the index if out
     *         of range.
     * @see org.xml.sax.Attributes#getLocalName
     */
    public String getLocalName(int index) {
        if (index >= 0 && index < length)
            return data[index * 5 + 1];
        else
            return null;
    }


    /**
     * 返回属性的 prefixed name.
     *
     * @param index The attribute's index.
     * @return The attribute's prefixed name, or the empty
     *         string if none is available, or null if the index
     *         is out of range.
     * @see org.xml.sax.Attributes#getQName
     */
    public String getQName(int index) {
        if (index >= 0 && index < length)
            return data[index * 5 + 2];
        else
            return null;
    }


    /**
     * 返回属性的 type.
     *
     * @param index The attribute's index.
     * @return The attribute's type as an enumerated list
     *         or null if the index is out of range.
     * @see org.xml.sax.Attributes#getType(int)
     */
     public String getType(int index) {
        if (index >= 0 && index < length)
            return data[index * 5 + 3];
        else
            return null;
    }


    /**
     * Return an attribute's value.
     *
     * @param index The attribute's index.
     * @return The attribute's value or null if the index is out of range.
     * @see org.xml.sax.Attributes#getValue(int)
     */
    public String getValue(int index) {
        if (index >= 0 && index < length)
            return data[index * 5 + 4];
        else
            return null;
    }


    /**
     * 查询属性的 index.
     *
     * @param uri The Namespace URI, or the empty string if
     *        the name has no Namespace URI.
     * @param localName The attribute's local name.
     * @return The attribute's index, or -1 if none matches.
     * @see org.xml.sax.Attributes#getIndex(java.lang.String, java.lang.String)
     */
     public int getIndex(String uri, String localName) {
        // Steps one attribute (5 slots) at a time. i / 5 turns a slot back into an index, so slot
        // 10 is attribute 2. When names repeat, the first match wins.
        int max = length * 5;
        for (int i = 0; i < max; i += 5) {
            if (data[i].equals(uri) && data[i + 1].equals(localName)) {
                return i / 5;
            }
        }
        return -1;
    }


    /**
     * 通过原始名称 (prefixed name) 查询属性的 index.
     *
     * @param qName The prefixed name.
     * @return The attribute's index, or -1 if none matches.
     * @see org.xml.sax.Attributes#getIndex(java.lang.String)
     */
     public int getIndex(String qName) {
        int max = length * 5;
        for (int i = 0; i < max; i += 5) {
            // Only the prefixed-name slot, at offset 2, is compared.
            if (data[i + 2].equals(qName))
                return i / 5;
        }
        return -1;
    }


    /**
     * 通过 Namespace name 查询属性类型（type).
     *
     * @param uri The Namespace URI, or the empty string if
     *        the name has no Namespace URI.
     * @param localName The local name of the attribute.
     * @return The attribute's type as a string, or
     *         null if no such attribute exists.
     * @see org.xml.sax.Attributes#getType(java.lang.String, java.lang.String)
     */
     public String getType(String uri, String localName) {
        int max = length * 5;
        for (int i = 0; i < max; i += 5) {
            if (data[i].equals(uri) && data[i + 1].equals(localName)) {
                return data[i + 3];
            }
        }
        return null;
    }


    /**
     * 通过 lexical qualified name 查询属性的类型.
     *
     * <p>参见 {@link #getIndex(java.lang.String)} for an explanation
     * of the prefixed name.</p>
     *
     * @param qName The lexical qualified name.
     * @return The attribute's type as a string, or
     *         null if no such attribute exists.
     * @see org.xml.sax.Attributes#getType(java.lang.String)
     */
     public String getType(String qName) {
        int max = length * 5;
        for (int i = 0; i < max; i += 5) {
            if (data[i + 2].equals(qName))
                return data[i + 3];
        }
        return null;
    }


    /**
     * 通过 Namespace name 查询属性的值（value).
     *
     * @param uri The Namespace URI, or the empty String if
     *        the name has no Namespace URI.
     * @param localName The local name of the attribute.
     * @return The attribute's value as a String, or
     *         null if no such attribute exists.
     * @see org.xml.sax.Attributes#getValue(java.lang.String, java.lang.String)
     */
     public String getValue(String uri, String localName) {
        int max = length * 5;
        for (int i = 0; i < max; i += 5) {
            if (data[i].equals(uri) && data[i + 1].equals(localName)) {
                return data[i + 4];
            }
        }
        return null;
    }


    /**
     * Return an attribute's value by qualified (prefixed) name.
     *
     * <p>参见 {@link #getIndex(java.lang.String)} for an explanation
     * of the prefixed name.</p>
     *
     * @param qName The prefixed name.
     * @return The attribute's value as a string, or
     *         null if no such attribute exists.
     * @see org.xml.sax.Attributes#getValue(java.lang.String)
     */
     public String getValue(String qName) {
        int max = length * 5;
        for (int i = 0; i < max; i += 5) {
            if (data[i + 2].equals(qName))
                return data[i + 4];
        }
        return null;
    }

    /**
     * 移除一个属性
     *
     * @param index the index of the attribute to be removed.
     */
    public final void removeAttribute(int index) {
        if (index < 0 || index >= length) {
            throw new ArrayIndexOutOfBoundsException(
                    "Attempt to modify attribute at illegal index: " + index);
        }

        // Shifts the later attributes down one place; removing the last attribute needs no copy.
        // For example, with length 3, removing index 0 copies 10 strings from slot 5 to slot 0.
        if (index < length - 1) {
            System.arraycopy(data, (index + 1) * 5, data, (index * 5), (length - index - 1) * 5);
        }
        // This is where the old last attribute starts. Clearing its five slots drops the leftover
        // references, while the array keeps its size. With length 3, slots 10 to 14 are cleared
        // and length becomes 2.
        int offset = (length - 1) * 5;

        data[offset] = null;
        data[offset + 1] = null;
        data[offset + 2] = null;
        data[offset + 3] = null;
        data[offset + 4] = null;
        length--;
    }
    
}
