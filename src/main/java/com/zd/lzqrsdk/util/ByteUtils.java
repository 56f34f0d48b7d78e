/*
 * Static helpers convert between byte arrays, integers, hex text, packed BCD digits and ISO-8859-1
 * strings, plus one reader for Android asset files. The methods keep no state and mostly stand
 * alone: str2Bcd feeds bcdToBytes, int2Bytes delegates to setInt2Bytes, and long2HexString reads
 * the shared HEX_DIGITS table. Byte order varies by method, so pair readers and writers by what
 * their code does. bigEndianBytes2Int and bigEndianInt2Bytes put the low byte first.
 * littleEndianBytes2Int, setInt2Bytes, shortToBytes and bytesToShort put the high byte first.
 */
package com.zd.lzqrsdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class ByteUtils {
    /**
     * Uppercase lookup table indexed by a nibble value 0..15; long2HexString reads it.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static void arrayCopy(Object src, int position, Object dest, int offset, int length){
        System.arraycopy(src, position, dest, offset, length);
    }

    /**
     * Reads length ASCII digit bytes as a decimal number, weighting each digit by its position
     * within the full length. A zero byte stops the scan without rescaling, so "12" followed by a
     * zero byte with length 3 gives 1*100 + 2*10 = 120.
     */
    public static int asciiToInt(byte[] bytes, int position, int length) {
        int result = 0;
        int part = 0;
        for(int i = 0; i < length ; i++) {
            part = bytes[position + i];
            if(part == 0) {
                break;
            }
            part = part - 48;
            // Math.pow returns a double, so the sum is computed in floating point and cast back to
            // int on each step.
            result = (int) (result + part * Math.pow(10, length - i -1));
        }
        return result;
    }

    /**
     * bcd字节数组转换成字符串
     * @param data	字节数组
     * @param bcdLen 	字节数组长度
     * @param offset	数组开始位置
     * @return	获取字符串
     */
    public static String bcd2String(byte[] data, int bcdLen, int offset) {
        StringBuffer s = new StringBuffer();
        int b = 0;
        for (int i = offset; i < offset + bcdLen; i++) {
            // Masking with 0xff stops sign extension, so a byte such as 0x98 splits into the
            // nibbles 9 and 8 rather than negative values.
            b = ((int) data[i]) & 0xff;
            // Adding 0x30 turns each nibble into its ASCII digit, so 0x12 becomes "12".
            s.append((char) ((b >> 4) + 0x30));
            s.append((char) ((b & 0x0F) + 0x30));
        }
        return s.toString();
    }

    /**
     * 将字符串转换成bcd字节数组并直接写人指定的字节数组
     * @param input 	输入串
     * @param bcdBuf	字节数组
     * @param offset	字节数组开始位置
     */
    public static void bcdToBytes(String input, byte[] bcdBuf, int offset) {
        // Writes ceil(input.length() / 2) bytes starting at offset; bcdBuf must have that much
        // room past offset.
        byte[] tmpByte = str2Bcd(input);
        for (int i = 0; i < tmpByte.length; i++) {
            bcdBuf[offset + i] = tmpByte[i];
        }
    }

    /**
     * Int[4] - g4 g3 g2 g1
     * 以大端模式获取Int
     * @param buf 	字节数组
     * @param pos	指定下标
     * @return 	一个整数的值
     */
    public static int bigEndianBytes2Int(byte[] buf, int pos) {
        int number = 0;
        // Byte pos is the least significant and pos + 3 the most significant, so {0x01, 0x02,
        // 0x03, 0x04} reads as 0x04030201. Each mask after the shift drops the sign extension that
        // a negative byte would otherwise spread into the higher bits.
        number = ((buf[pos + 3] << 24) & 0xFF000000) |
                ((buf[pos + 2] << 16) & 0xFF0000) |
                ((buf[pos + 1] << 8) & 0xFF00) |
                (buf[pos] & 0xFF);
        return number;
    }

    /**
     * short[2] - g2 g1
     * 以大端模式获取short
     * @param buf 	字节数组
     * @param pos	指定下标
     * @return 	一个短整数的值
     */
    public static short bigEndianBytesToShort(byte[] buf, int pos) {
        short number = 0;
        // Same order as bigEndianBytes2Int: {0x34, 0x12} gives 0x1234.
        number =  (short)(((buf[pos + 1] << 8) & 0xFF00) | (buf[pos] & 0xFF));
        return number;
    }

    /**
     * 将整数v按大端模式写入字节缓冲区
     * @param v	整数
     * @param buf	字节缓冲区
     * @param pos	指定下标
     */
    public static void bigEndianInt2Bytes(int v, byte[] buf, int pos) {
        // Mirrors bigEndianBytes2Int: the low byte goes to pos, so 0x04030201 is written as 01 02
        // 03 04 and reads back unchanged.
        buf[pos]     = (byte)(v & 0xFF);
        buf[pos + 1] = (byte)((v & 0xFF00) >> 8);
        buf[pos + 2] = (byte)((v & 0xFF0000) >> 16);
        buf[pos + 3] = (byte)((v & 0xFF000000) >> 24);
    }

    /**
     * 将短整数v按大端模式写入字节缓冲区
     * @param v	短整数
     * @param buf	字节缓冲区
     * @param pos	指定下标
     */
    public static void bigEndianShortToBytes(short v, byte[] buf, int pos) {
        // Low byte at pos, high byte at pos + 1, matching bigEndianBytesToShort.
        buf[pos]     = (byte)(v & 0xFF);
        buf[pos + 1] = (byte)((v & 0xFF00) >> 8);
    }


    /**
     * 转换字节数组为十六进制字符串
     * @param datas	字节数组
     * @param length 	长度
     * @param offset	字节数组开始位置
     * @return 十六进制字符串
     */
    public static final String bytesToHexString(byte[] datas, int length, int offset) {
        StringBuffer buff = new StringBuffer(length);  //创建字符串对象
        String tempStr;
        String tempDatas = null;
        for (int i = 0; i < length; i++) {
            // The 0xFF mask makes the value 0..255, so toHexString yields one or two digits and
            // never a sign-extended ffffff.. prefix.
            tempStr = Integer.toHexString(datas[i + offset] & 0xFF);

            // Pads single-digit values so every byte takes exactly two characters: 0x0A becomes
            // "0A".
            if (tempStr.length() < 2) {
                buff.append(0);
            }

            tempDatas = tempStr.toUpperCase();
            buff.append(tempDatas.toUpperCase());
        }

        return buff.toString();
    }

    /**
     * 将字节数组转换成短整型
     * @param data	字节数组
     * @param offset 	开始位置
     * @return 	整型的short数
     */
    public static short bytesToShort(byte[] data, int offset) {
        short s = 0;
        for (int i = 0; i < 2; i++) {
            // The first byte is shifted by 8 and the second by 0, so {0x12, 0x34} gives 0x1234.
            // The += narrows to short, so a sum of 0x8000 or more wraps to a negative value.
            s += (data[i + offset] & 0xff) << (8 * (1 - i));
        }
        return s;
    }

    /**
     * 获取assets本地文件内容
     */
    public static byte[] getAssetsStyle(Context context, String fileName) {
        byte buffer[] = null;
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            // The buffer is sized from available() before reading. If open or available throws,
            // buffer stays null and null is returned.
            buffer = new byte[in.available()];
            in.read(buffer);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    public static byte[] getBytes(String str) {
        try {
            // ISO-8859-1 maps each char up to 0xFF to exactly one byte, so toString(bytes, 0, len)
            // reverses this for such text.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getUnsignedByte(byte b) {
        // Widens without sign extension: (byte) 0xFF gives 255 instead of -1.
        return (b & 0xFF);
    }

    public static int getUnsignedShort(short s) {
        return (s & 0xFFFF);
    }

    /**
     * 十六进制字符串转为字节数组
     * @param hexString 十六进制数
     * @return	获取对象的字节数组
     */
    public static byte[] hexString2byte(String hexString) {
        // Odd lengths are rejected because each output byte needs two hex characters. An empty
        // string passes this check and yields an empty array.
        if (hexString == null || hexString.length() % 2 != 0)
            return null;

        byte[] ret = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length();) {

            // "0A1B" produces {0x0A, 0x1B}. A non-hex pair makes parseInt throw
            // NumberFormatException.
            ret[i / 2] = (byte) Integer.parseInt(hexString.substring(i, i + 2), 16);

            i += 2;

        }

        return ret;
    }

    /**
     * 初始化整数
     * @param v	整数
     * @return 32位字节数组
     */
    public static byte[] int2Bytes(int v) {
        byte[] buf = new byte[4];
        // setInt2Bytes writes the high byte first, so 0x01020304 becomes {1, 2, 3, 4}.
        setInt2Bytes(v, buf, 0);
        return buf;
    }

    /**
     * Int[4] - g1 g2 g3 g4
     * 小端模式
     */
    public static int littleEndianBytes2Int(byte[] buf, int pos) {
        int number = 0;
        // Byte pos is the most significant here, the opposite of bigEndianBytes2Int: {0x01, 0x02,
        // 0x03, 0x04} reads as 0x01020304.
        number = ((buf[pos] << 24) & 0xFF000000) |
                ((buf[1 + pos] << 16) & 0xFF0000)|
                ((buf[2 + pos] << 8) & 0xFF00) |
                (buf[3 + pos] & 0xFF);
        return number;
    }

    /**
     * 获取整数的字符串形式
     * @return 整数字符串
     */
    public static final String long2HexString(long value, int digits) {
        // digits counts bytes, so the output has two hex characters per byte.
        int cnt = digits << 1;
        char[] buf = new char[cnt];
        for (int i = cnt - 1; i >= 0; --i) {
            // Fills from the right one nibble at a time. value 0x1A3 with digits 2 gives "01A3",
            // and value 0x12345 with digits 2 keeps only the low bits as "2345". The unsigned
            // shift lets a negative value render as its two's-complement digits.
            buf[i] = HEX_DIGITS[(int)(value & 0x0F)];
            value >>>= 4;
        }
        return new String(buf);
    }

    /**
     * 整型写入字节缓冲区
     */
    public static void setInt2Bytes(int v, byte[] buf, int pos) {
        // The cast keeps the low 8 bits, so the arithmetic right shift of a negative v still
        // stores the correct top byte.
        buf[pos]     =(byte)((v & 0xFF000000) >> 24);
        buf[pos + 1] = (byte)((v & 0xFF0000) >> 16);
        buf[pos + 2] = (byte)((v & 0xFF00) >> 8);
        buf[pos + 3] = (byte)(v & 0xFF);
    }

    /**
     * 短整型写入字节缓冲区
     */
    public static void shortToBytes(short v, byte[] buf, int pos) {
        buf[pos]     = (byte)((v & 0xFF00) >> 8);
        buf[pos + 1] = (byte)(v & 0xFF);
    }

    /**
     * 转换字符串为BCD数组
     * @param asc	输入串
     * @return	BCD数组
     */
    public static byte[] str2Bcd(String asc) {
        int len = asc.length();
        int mod = len % 2;
        if (mod != 0) {
            // A leading "0" evens out the length, so "123" packs as {0x01, 0x23}.
            asc = "0" + asc;
            len = asc.length();
        }
        byte abt[] = new byte[len];
        // Halves the length for any non-empty even string; an empty input stays at 0 and returns
        // an empty array.
        if (len >= 2) {
            len = len / 2;
        }
        byte bbt[] = new byte[len];
        // Uses the default charset, which gives one byte per character for ASCII digits and
        // letters, keeping the 2*p indexing aligned.
        abt = asc.getBytes();
        int j, k;
        for (int p = 0; p < asc.length() / 2; p++) {
            if ((abt[2 * p] >= '0') && (abt[2 * p] <= '9')) {
                j = abt[2 * p] - '0';
            } else if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
                j = abt[2 * p] - 'a' + 0x0a;
            } else {
                j = abt[2 * p] - 'A' + 0x0a;
            }
            if ((abt[2 * p + 1] >= '0') && (abt[2 * p + 1] <= '9')) {
                k = abt[2 * p + 1] - '0';
            } else if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
                k = abt[2 * p + 1] - 'a' + 0x0a;
            } else {
                k = abt[2 * p + 1] - 'A' + 0x0a;
            }

            // High nibble from the first character, low nibble from the second; the cast keeps 8
            // bits.
            int a = (j << 4) + k;
            byte b = (byte) a;
            bbt[p] = b;

        }
        return bbt;
    }

    /**
     * 以ISO-8859-1编码 字节数组转换字符串
     */
    public static String toString(byte[] bytes, int offset, int len) {
        try {
            // Decodes one char per byte, reversing getBytes for any byte values.
            return new String(bytes, offset, len, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }



}
