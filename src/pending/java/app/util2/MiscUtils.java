/*
 * Groups stateless helpers: hex and UTF-8 conversion into ImmutableBytes, HTTP status line
 * parsing, and finding or adding a result launcher fragment without a container view. The class
 * also acts as a pass-through implementation of several interfaces. It ignores key updates,
 * returns resources untouched, creates a converter loader around itself, and hands a ByteBuffer to
 * a media metadata retriever. PRIMARY and SECONDARY are two separate instances with no fields, so
 * calls on either behave alike.
 */
package app.util2;

import android.media.MediaMetadataRetriever;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rallevex.lovedays.vip.ResultLauncherFragment;

import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.bytes.ImmutableBytes;
import app.cache.KeyUpdater;
import app.collections.ArrayUtils;
import app.common.Marker;
import app.func.DelegatingConverter;
import app.http.ParsedStatusLine;
import app.loader.ConverterLoader;
import app.loader.DataLoader;
import app.loader.LoaderFactory;
import app.loader.MultiLoaderFactory;
import app.net.HttpProtocol;
import app.resource.ResourceHolder;
import app.text.regex.CharsetConstants;
import app.text.regex.StringUtils;
import app.transcode.TranscodeOptions;
import app.transcode.Transcoder;
import app.util3.NullChecks;
import app.video.ByteBufferDataSource;
import app.video.RetrieverInitializer;

public final class MiscUtils implements LoaderFactory, RetrieverInitializer, KeyUpdater, Transcoder, Marker {
   public static final MiscUtils PRIMARY;
   public static final MiscUtils SECONDARY;

   static {
      MiscUtils utils;

      utils = new MiscUtils(0);
      PRIMARY = utils;

      utils = new MiscUtils(0);
      SECONDARY = utils;
   }

   /**
    * The argument is ignored; both shared instances pass 0.
    */
   public MiscUtils(int i) {
   }

   public static ImmutableBytes decodeHex(String str) {
      // Odd-length input is rejected before any decoding, so "abc" throws IllegalArgumentException
      // with the input appended to the message.
      if (!((str.length() % 2 == 0))) {

         str = "Unexpected hex string: ".concat(str);
         throw new IllegalArgumentException(str.toString());
      }

      int l = str.length() / 2;
      byte[] abyte = new byte[l];

      // each byte is two hex digits, high nibble first
      for(int j = 0; j < l; ++j) {
         int k = j * 2;
         // For "1f" at j = 0, k is 0. The value f gives for '1' fills the high four bits and the
         // value for 'f' is added. The cast to byte keeps only the low eight bits.
         int i = com.bumptech.glide.c_2.f(str.charAt(k)) << 4;
         i += com.bumptech.glide.c_2.f(str.charAt(k + 1));
         abyte[j] = (byte)i;
      }

      return new ImmutableBytes(abyte);
   }
   public static ImmutableBytes encodeUtf8(String str) {

      Charset charset = CharsetConstants.UTF_8;
      ImmutableBytes byteString = new ImmutableBytes(str.getBytes(charset));
      // Keeps the source string on the result next to its UTF-8 bytes.
      byteString.utf8 = str;
      return byteString;
   }

   public static ImmutableBytes byteStringOf(byte[] abyte) {
      int l = abyte.length;
      int j = 0 + abyte.length;

      NullChecks.checkOffsetAndCount(l, 0, j);
      // The range runs from 0 to the array's length, so the whole input goes into the result.
      byte[] abyte1 = ArrayUtils.copyOfRange(0, 0 + l, abyte);
      return new ImmutableBytes(abyte1);
   }

   public static ParsedStatusLine parseStatusLine(String str) throws ProtocolException {
      int i = 4;
      HttpProtocol protocol = null;
      String statusLine = null;
      // "HTTP/1.1 200 OK" takes this branch: i becomes 9, position 8 must be a space, and position
      // 7 chooses the version.
      if (StringUtils.startsWith(str, "HTTP/1.", false) == true) {
         i = 9;
         if (str.length() < 9 || str.charAt(8) != ' ') {

            throw new ProtocolException("Unexpected status line: ".concat(str));
         }

         // Only '0' or '1' after "HTTP/1." is accepted; any other character throws
         // ProtocolException.
         int c = str.charAt(7) - '0';
         if (c != 0) {
            if (c != 1) {

               throw new ProtocolException("Unexpected status line: ".concat(str));
            }

            protocol = HttpProtocol.HTTP_1_1;
         } else {
            protocol = HttpProtocol.HTTP_1_0;
         }
      } else {
         // An "ICY " line is read as HTTP/1.0, and its three-digit code starts at index 4.
         if (!StringUtils.startsWith(str, "ICY ", false)) {

            throw new ProtocolException("Unexpected status line: ".concat(str));
         }

         protocol = HttpProtocol.HTTP_1_0;
      }

      // The code is always the three characters from i: "200" comes from indexes 9 to 11 for HTTP
      // and 4 to 6 for ICY.
      int j = i + 3;
      if (str.length() < i + 3) {

         throw new ProtocolException("Unexpected status line: ".concat(str));
      }

      try {
         String substring = str.substring(i, j);
         int k = Integer.parseInt(substring);
         // A line that ends right after the code, such as "HTTP/1.0 404", yields an empty message.
         if (str.length() <= j) {
            statusLine = "";
            return new ParsedStatusLine(protocol, k, statusLine);
         }

         if (str.charAt(j) != ' ') {

            throw new ProtocolException("Unexpected status line: ".concat(str));
         }

         // The message starts after the single space that follows the code, so "HTTP/1.1 200 OK"
         // yields "OK".
         statusLine = str.substring(i + 4);

         return new ParsedStatusLine(protocol, k, statusLine);
      } catch (NumberFormatException e) {
         throw new ProtocolException("Unexpected status line: ".concat(str));
      }
   }

   @Override
   public void update(byte[] value, Object parameter, MessageDigest messageDigest) {
   }

   @Override
   public ResourceHolder passThrough(ResourceHolder resource, TranscodeOptions options) {
      // The transcode options are ignored and the resource is returned as is.
      return resource;
   }

   @Override
   public DataLoader createFactory(MultiLoaderFactory multiFactory) {
      // Every call builds a new loader whose converter delegates back to this instance.
      return new ConverterLoader(new DelegatingConverter(this, 5), 0);
   }

   public static ResultLauncherFragment findOrAddResultLauncher(AppCompatActivity activity) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      // The fragment is tagged with its class's canonical name, so repeat calls on the same
      // activity find the one already added.
      String str = ResultLauncherFragment.class.getCanonicalName();

      Fragment fragment = supportFragmentManager.findFragmentByTag(str);
      // A fragment of another type under the same tag is not reused, and a new launcher is added
      // under that tag.
      if (!(fragment instanceof ResultLauncherFragment)) {
         fragment = null;
      }

      ResultLauncherFragment resultLauncherFragment = (ResultLauncherFragment)fragment;
      ResultLauncherFragment resultLauncherFragment2 = resultLauncherFragment;
      if (resultLauncherFragment == null) {

         resultLauncherFragment2 = new ResultLauncherFragment();
         // commitNow runs the transaction synchronously, so the fragment is attached to the
         // manager before it is returned.
         supportFragmentManager.beginTransaction().add(resultLauncherFragment2, str).commitNow();
      }

      return resultLauncherFragment2;
   }

   @Override
   public void setDataSourceFromBuffer(MediaMetadataRetriever retriever, Object data) {
      // Data must be a ByteBuffer; any other type fails the cast with ClassCastException.
      retriever.setDataSource((new ByteBufferDataSource((ByteBuffer) data)));
   }
}
