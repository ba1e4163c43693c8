package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.util.Pair;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.metadata.ParamsMapEntry;
import com.facebook.mobileconfig.metadata.ParamsMapHeader;
import com.facebook.mobileconfig.metadata.ParsedContent;
import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamsMapLoader {

  public static final String PARAMS_DEFAULT_FILENAME = "params_default.txt";

  public static final String TAG = "ParamsMapLoader";

  public static final String UNKNOWN_PARAMS_MAP_VERSION = "##UNKNOWN_VERSION##";

  public static Map<String, Set<String>> buildParamNamesByConfigLookup(
      Map<String, ParamsMapEntry> paramsMapEntryLookup) {
    Map<String, Set<String>> paramNamesByConfigLookup = new HashMap<>();
    for (Map.Entry<String, ParamsMapEntry> e : paramsMapEntryLookup.entrySet()) {
      String paramName = e.getKey();
      String configName = e.getValue().configName;
      Set<String> paramNames = paramNamesByConfigLookup.get(configName);
      if (paramNames == null) {
        paramNames = new HashSet<>();
        paramNamesByConfigLookup.put(configName, paramNames);
      }
      paramNames.add(paramName);
    }
    return paramNamesByConfigLookup;
  }

  public static void parseAndFillParamDefault(
      Context context,
      Map<String, ParamsMapEntry> paramsMapEntryLookup,
      String paramName,
      String value,
      Map<String, Object> paramDefaults) {

    ParamsMapEntry paramsMapEntry = paramsMapEntryLookup.get(paramName);
    if (paramsMapEntry == null) {
      BLog.e(TAG, "Can't set default for unknown param '%s'", paramName);
      return;
    }
    int paramType = paramsMapEntry.paramType;
    try {
      switch (paramType) {
        case 1:
          {
            boolean defaultValue = Boolean.parseBoolean(value);
            paramDefaults.put(paramName, defaultValue);
          }
          break;
        case 2:
          {
            long defaultValue = Long.parseLong(value);
            paramDefaults.put(paramName, defaultValue);
          }
          break;
        case 3:
          {
            String defaultValue = value;
            paramDefaults.put(paramName, defaultValue);
          }
          break;
        case 4:
          {
            double defaultValue = Double.parseDouble(value);
            paramDefaults.put(paramName, defaultValue);
          }
          break;
        default:
          BLog.e(TAG, "Unsupported param type %s", paramType);
          break;
      }
    } catch (NumberFormatException nfe) {
      DeviceConfigTelemetryLogger.logIncorrectDefaultValue(
          context,
          "Cannot convert default value '" + value + "' to type " + paramType,
          paramName);
    }
  }

  // build a 1:1 mapping of Param name to its default
  public static void fillParamsDefaults(
      Context context,
      Map<String, ParamsMapEntry> paramsMapEntryLookup,
      Map<String, Object> paramDefaults) {
    try {
      Map<String, String> paramDefaultsStrings = readAndParseParamsDefaultFile(context);
      for (Map.Entry<String, String> e : paramDefaultsStrings.entrySet()) {
        parseAndFillParamDefault(
            context, paramsMapEntryLookup, e.getKey(), e.getValue(), paramDefaults);
      }
    } catch (IOException e) {
      DeviceConfigTelemetryLogger.logMissingDefaultFile(
          context,
          "IOException while reading default params file: " + PARAMS_DEFAULT_FILENAME + ". "
              + e.getMessage(),
          e);
    }
  }

  public static void fillAddedParamsDefaults(
      Context context,
      Map<String, ParamsMapEntry> paramsMapEntryLookup,
      Map<String, Object> paramDefaults,
      Map<String, String> paramDefaultStrings) {
    for (Map.Entry<String, String> e : paramDefaultStrings.entrySet()) {
      parseAndFillParamDefault(context, paramsMapEntryLookup, e.getKey(), e.getValue(), paramDefaults);
    }
  }

  // Reads the name=value defaults from params_default.txt in the app assets
  public static Map<String, String> readAndParseParamsDefaultFile(Context context) throws IOException {
    HashMap<String, String> map = new HashMap();
    InputStream inputStream = context.getAssets().open(PARAMS_DEFAULT_FILENAME);
    InputStreamReader isr = new InputStreamReader(inputStream);
    try (BufferedReader br = new BufferedReader(isr)) {
      boolean first = true;

      String line;
      while ((line = br.readLine()) != null) {
        if (first) {
          if (line.startsWith("@generated")) {
            continue;
          }
          if (!line.equals("DeviceConfig,params_default.txt,V1")) {
            DeviceConfigTelemetryLogger.logInvalidDefaultsFileHeader(
                context,
                "Unexpected header in param defaults file : <" + line + ">",
                PARAMS_DEFAULT_FILENAME);
            break;
          }

          first = false;
        } else if (!line.isEmpty()) {
          String[] defaultStrings = line.split("=", 2);
          if (defaultStrings.length != 2) {
            BLog.e(TAG, "Incorrect default format for param '%s'", line);
            continue;
          }

          String paramName = defaultStrings[0];
          String paramDefaultStr = defaultStrings[1];
          map.put(paramName, paramDefaultStr);
        }
      }
    }

    return map;
  }

  // MCLIST utility functions

  public static ParamsMapHeader getHeaderInfoFromParamsMap(byte[] content) {
    try (InputStream targetStream = new ByteArrayInputStream(content);
        ReadableByteChannel stream = Channels.newChannel(targetStream)) {
      return getHeaderInfoFromParamsMapFile(stream);
    } catch (IOException e) {
      BLog.wtf("FileParsingUtils", "getHeaderInfoFromParamsMap: failed to get header info", e);
      return new ParamsMapHeader();
    }
  }

  public static ParamsMapHeader getHeaderInfoFromParamsMapFile(ReadableByteChannel stream) {
    ParamsMapHeader ret = new ParamsMapHeader();
    try {
      ByteBuffer versionBytes = ByteBuffer.allocate(2);
      int read = stream.read(versionBytes);
      if (read == 2) {
        versionBytes.flip();
        CharBuffer versionBytesAsString = Charset.forName("US-ASCII").decode(versionBytes);
        if (versionBytesAsString != null) {
          String versionString = versionBytesAsString.toString();
          if (versionString != null) {
            if (versionString.equals("v4")) {
              ret.version = 4;
              ByteBuffer firstBytes = ByteBuffer.allocate(28);
              firstBytes.order(ByteOrder.LITTLE_ENDIAN);
              int actualRead = stream.read(firstBytes);
              if (actualRead == 28) {
                firstBytes.flip();
                short headerSize = firstBytes.getShort();
                short magic = firstBytes.getShort();
                if (magic == 0x7fff) {
                  /* skip rest */
                  firstBytes.getShort();
                  firstBytes.getShort();
                  firstBytes.getShort();
                  firstBytes.getShort();
                  firstBytes.getShort();
                  firstBytes.getShort();
                  firstBytes.position(24);
                  firstBytes.getShort();
                  firstBytes.position(26);
                  short schemaHashSize = firstBytes.getShort();
                  ByteBuffer schemaHashBytes = ByteBuffer.allocate(schemaHashSize);
                  if (headerSize == 28 + 2 + schemaHashSize) {
                    int readSchemaHashSize = stream.read(schemaHashBytes);
                    if (readSchemaHashSize == schemaHashSize) {
                      schemaHashBytes.flip();
                      // the schema hash itself is not kept
                      Charset.forName("US-ASCII").decode(schemaHashBytes);
                    } else {
                      BLog.wtf(
                        "getSchemaHashFromMclistFile: failed to read hash"
                      );
                    }
                  } else {
                    BLog.wtf(
                      "getSchemaHashFromMclistFile: header size doesn't match, in file: %d, read: %d",
                      (int) headerSize,
                      28 + 2 + schemaHashSize
                    );
                  }
                } else {
                  BLog.wtf(
                    "getSchemaHashFromMclistFile: magic mismatch"
                  );
                }
              } else {
                BLog.wtf(
                  "getSchemaHashFromMclistFile: failed to get header required info"
                );
              }
            } else if (versionString.equals("v2")) {
              ret.version = 2;
              ByteBuffer firstLineBytes = ByteBuffer.allocate(128);
              int actualRead = stream.read(firstLineBytes);
              if (actualRead >= 0) {
                firstLineBytes.flip();
                CharBuffer firstLineAsString =
                  Charset.forName("US-ASCII").decode(firstLineBytes);
                String firstLine = firstLineAsString.toString();
                String[] lines = firstLine.split("\\r?\\n");
                if (lines.length == 0) {
                  // Always should have content
                  return ret;
                }
                String[] firstLineTokens = lines[0].split(",");
                // The header version must be a number
                if (firstLineTokens.length >= 3) {
                  Integer.parseInt(firstLineTokens[2]);
                }
                /* Make sure the second line is not empty */
                if (lines.length >= 2 && lines[1].length() >= 2) {
                  String secondLine = lines[1];
                  String[] secondLineTokens = secondLine.split(",");
                  String configStr = secondLineTokens[0];
                  if (configStr.length() >= 2) {
                    /* A config name starting with a letter means the list has names */
                    if (configStr.charAt(0) == '*') {
                      char secondChar = secondLineTokens[0].charAt(1);
                      if (Character.isLetter(secondChar)) {
                        ret.v2HasNames = true;
                      }
                    } else {
                      BLog.wtf(
                        "getHeaderInfoFromParamsMapFile: Second line didn't start with a config: %s",
                        lines[1]
                      );
                    }
                  } else {
                    BLog.wtf(
                      "getHeaderInfoFromParamsMapFile: Second line had unexpected format: %s",
                      secondLine
                    );
                  }
                } else {
                  String secondLineMsg =
                    (lines.length < 2) ?
                      "Only one line read" :
                      ("Line too short - " + lines[1].length());
                  BLog.wtf(
                    "getHeaderInfoFromParamsMapFile: Failed when reading second line - %s",
                    secondLineMsg
                  );
                }
              } else {
                BLog.wtf(
                  "getHeaderInfoFromParamsMapFile: failed to get first line"
                );
              }
            } else {
              BLog.wtf(
                "getSchemaHashFromMclistFile: failed to get header version"
              );
            }
          } else {
            BLog.wtf(
              "getHeaderInfoFromParamsMapFile: failed to get first two chars"
            );
          }
        } else {
          BLog.wtf(
            "getHeaderInfoFromParamsMapFile: failed to get first two byte"
          );
        }
      } else {
        BLog.wtf(
          "getHeaderInfoFromParamsMapFile: failed to get first two chars"
        );
      }
    } catch (IOException e) {
      BLog.wtf("getHeaderInfoFromParamsMapFile: IOException", e);
    } catch (NumberFormatException e) {
      BLog.wtf(
        "getHeaderInfoFromParamsMapFile: NumberFormatException while getting content from v2",
        e
      );
    }
    return ret;
  }

  // MCLIST functions

  public static String parseSchemaHash(String paramsMapContent) {
    String ret = "";
    if (paramsMapContent != null) {
      if (paramsMapContent.startsWith("v2,")) {
        for (int i = 0; i < paramsMapContent.length(); ++i) {
          char c = paramsMapContent.charAt(i);
          if (c == '\r' || c == '\n') {
            if (i > 0) {
              String firstLine = paramsMapContent.substring(0, i);
              String[] firstLineTokens = firstLine.split(",");
              if (firstLineTokens.length >= 2) {
                ret = firstLineTokens[1];
              }
            }
            break;
          }
        }
      }
    }
    return ret;
  }

  public static String getParamsMapContent(MobileConfigBaseClient baseClient) {
    String ret = baseClient.getParamsMapContent("deviceconfig/", true);
    if (ret == null) {
      ret = baseClient.getParamsMapContent();
    }
    return ret;
  }

  public static ParsedContent getFailedParsedContent() {
    ParsedContent ret = new ParsedContent();
    ret.mSchemaHash = UNKNOWN_PARAMS_MAP_VERSION;
    return ret;
  }

  public static ParsedContent parseAllParamsMapResourceWithDefaults(String baseContent, String addedContent) {
    LinkedList<ParamsMapEntry> paramsMapEntries = new LinkedList<>();
    HashMap<String, Set<String>> configParamNames = new HashMap<String, Set<String>>();
    HashMap<String, List<ParamsMapEntry>> configParamsEntries = new HashMap<String, List<ParamsMapEntry>>();
    HashMap<Integer, String> indexToConfigs = new HashMap<Integer, String>();
    HashMap<String, String> paramDefaults = new HashMap<String, String>();

    int[] paramNameIds = new int[6];
    int[] flushedIds = new int[6];

    List<String> mergedContents = new ArrayList<String>();
    mergedContents.add(baseContent);
    boolean hasAdded = false;
    if (!addedContent.isEmpty()) {
      mergedContents.add(addedContent);
      hasAdded = true;
    }

    String lastConfigName = "";
    int lastConfigIndex = -1;
    int configIndex = -1;
    int nameindex = -1;
    int configId = 0;
    for (String contentToParse : mergedContents) {
      if (contentToParse.isEmpty()) {
        BLog.e("ParamsMapParserOld", "paramsMap content is empty");
        continue;
      }
      if (!contentToParse.startsWith("v2,")) {
        String excerpt = contentToParse.substring(0, Math.min(contentToParse.length(), 15));
        throw new RuntimeException(
          "current ParamsMap parsing only supports version 2 but found " + excerpt);
      }

      // Local ids of this content continue after the ones already counted
      for (int id = 0; id < 6; ++id) {
        if (!(paramNameIds[id] < flushedIds[id])) continue;
        paramNameIds[id] = flushedIds[id];
      }

      boolean isDense = false;
      try {
        try (BufferedReader reader = new BufferedReader(new StringReader(contentToParse))) {
          ParamsMapEntry lastNonOtaParamsMapEntry = null;
          int prevConfigId = 0;
          String line;
          boolean firstline = true;
          while ((line = reader.readLine()) != null) {
            if (firstline) {
              firstline = false;
              continue;
            }
            if (line.startsWith("END")) {
              isDense = true;
              break;
            }
            String[] tokens = line.split(",", -1);
            String tok_0 = tokens[0];
            // '+'/'-' lines are gatekeepers, '*' lines start a config,
            // '?' lines hold the default of the previous param, other lines are params
            if (tok_0.startsWith("+") || tok_0.startsWith("-")) {
              lastConfigName = tok_0.substring(1);
              configIndex++;
              int value = tok_0.charAt(0) == '+' ? 1 : 2;
              int valNewConfigId = 0;
              if (tokens.length > 1 && !tokens[1].isEmpty()) {
                valNewConfigId = Integer.parseInt(tokens[1], 16);
              } else {
                valNewConfigId = paramNameIds[1]++;
              }
              ParamsMapEntry configEntry = new ParamsMapEntry(
                "gk_" + lastConfigName, "",
                1, configIndex, 1,
                valNewConfigId, 1,
                value, 0, false, false, false
              );
              paramsMapEntries.add(configEntry);
              continue;
            } else if (tok_0.startsWith("*")) {
              lastConfigName = tok_0.substring(1);

              // Parse the index the param deltas start from.
              if (tokens.length > 1 && !tokens[1].isEmpty()) {
                nameindex = Integer.parseInt(tokens[1], 16);
              } else {
                nameindex = 0;
              }

              // Parse Config Id
              if (tokens.length > 2 && !tokens[2].isEmpty()) {
                configId = Integer.parseInt(tokens[2], 16);
              } else {
                configId = 0;
              }

              // Parse Prev Config Id
              if (tokens.length > 3 && !tokens[3].isEmpty()) {
                prevConfigId = Integer.parseInt(tokens[3], 10);
                if (prevConfigId != 0 && prevConfigId > 2) {
                  continue;
                }
              } else {
                prevConfigId = 0;
              }

              if (!hasAdded) {
                configIndex = lastConfigIndex + 1;
                lastConfigIndex = configIndex;
                continue;
              }

              String configStr = Integer.toString(configId);
              if (configParamNames.containsKey(configStr)) {
                List<ParamsMapEntry> pList = configParamsEntries.get(configStr);
                if (pList == null || pList.isEmpty()) {
                  throw new RuntimeException("could not find key in configs " + configStr);
                }
                configIndex = pList.get(0).configIndex;
              } else if (configParamsEntries.containsKey(lastConfigName)) {
                List<ParamsMapEntry> pList = configParamsEntries.get(lastConfigName);
                if (pList == null || pList.isEmpty()) {
                  throw new RuntimeException("could not find configName in configs " + lastConfigName);
                }
                configIndex = pList.get(0).configIndex;
              } else { // new config
                lastConfigIndex++;
                String configKey = configId == 0 ? lastConfigName : configStr;
                configParamNames.put(configKey, new HashSet<String>());
                configParamsEntries.put(configKey, new ArrayList<ParamsMapEntry>());
                indexToConfigs.put(lastConfigIndex, configKey);
                configIndex = lastConfigIndex;
              }
              continue;
            } else if (tok_0.startsWith("?")) {
              if (prevConfigId != 0 && prevConfigId > 2) {
                continue;
              }
              if (lastNonOtaParamsMapEntry != null) {
                String key = lastNonOtaParamsMapEntry.configName
                    + ":"
                    + lastNonOtaParamsMapEntry.paramName;
                paramDefaults.put(key, line.substring(1));
              }
              lastNonOtaParamsMapEntry = null;
              continue;
            } else if (tokens.length <= 1) {
              throw new RuntimeException("Found incognible line : " + line);
            }

            if (prevConfigId != 0 && prevConfigId > 2) {
              continue;
            }
            if (tok_0.equals("")) {
              tok_0 = "_";
            }
            int deltaId = 1;
            if (!tokens[1].equals("")) {
              deltaId = Integer.parseInt(tokens[1], 16);
            }
            nameindex = nameindex + deltaId;
            if (hasAdded) {
              String configStr = Integer.toString(configId);
              String configStr2 = Integer.toString(nameindex);
              Set<String> nSet = configParamNames.containsKey(configStr) ?
                configParamNames.get(configStr) : configParamNames.get(lastConfigName);
              if (nSet != null && (nSet.contains(configStr2) || nSet.contains(tok_0))) {
                continue;
              }
              if (nameindex == -1 || nameindex >= 16384) {
                configStr2 = tok_0;
              }
              if (nSet != null) {
                nSet.add(configStr2);
              }
            }

            int val_enums = 4;
            // Parse enum.
            if (tokens.length > 2 && !tokens[2].isEmpty()) {
              val_enums = Integer.parseInt(tokens[2], 16);
            }
            int valType = (val_enums & 0x1c) >> 2;
            boolean valUseDeltaLocalId = (val_enums & 0x40) == 64;
            int valNewLocalId = 0;
            // Parse local id
            if (tokens.length > 3 && !tokens[3].isEmpty()) {
              valNewLocalId = Integer.parseInt(tokens[3], 16);
            } else {
              valNewLocalId = paramNameIds[valType]++;
            }
            flushedIds[valType] = flushedIds[valType] + 1;
            int valOverrideType = val_enums / 2 % 2 == 1 ? 1 : 2;
            int valOverridable = val_enums % 2;
            boolean valServerSideOverride = (val_enums & 0x20) == 32;

            ParamsMapEntry pme = new ParamsMapEntry(lastConfigName, tok_0,
                    nameindex, configIndex, nameindex, valNewLocalId, valType,
                    valOverrideType, configId, valOverridable == 1,
                    valUseDeltaLocalId, valServerSideOverride
            );
            if ((hasAdded)) {
              String entriesKey = lastConfigName;
              if (configId != 0) {
                entriesKey = Integer.toString(configId);
              }
              List<ParamsMapEntry> nList = configParamsEntries.get(entriesKey);
              if (nList != null) {
                nList.add(pme);
              }
              if (valServerSideOverride) {
                lastNonOtaParamsMapEntry = pme;
              }
            } else {
              paramsMapEntries.add(pme);
            }
          }
        }
        if (!isDense) {
          throw new RuntimeException("Invalid paramsMapContent: no END marker found");
        }

      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    if (hasAdded) {
      for (Map.Entry<Integer, String> i : indexToConfigs.entrySet()) {
        List<ParamsMapEntry> nList = configParamsEntries.get(i.getValue());
        if (nList != null) {
          paramsMapEntries.addAll(nList);
        }
      }
    }
    return new ParsedContent(paramsMapEntries, paramDefaults);
  }

  public static HashMap<String, ParamsMapEntry> getMapToMapFromArray(List<ParamsMapEntry> a) {
    HashMap<String, ParamsMapEntry> ret = new HashMap<String, ParamsMapEntry>();
    for (ParamsMapEntry p : a) {
      String configName = p.configName;
      if ((configName.length() > 1) && !replacedConfigName(configName)) {
        String paramName = p.paramName;
        if ((paramName.length() > 0) && !replacedParamName(paramName)) {
          ret.put(configName + ":" + paramName, p);
        }
      }
    }
    return ret;
  }

  public static Pair<ParsedContent, Boolean> tryParseAndMergeParamsMaps(Context context, String baseParamsMapContent, String addedParamsMapContent) {
    boolean isAdded = !addedParamsMapContent.isEmpty();
    try {
      ParsedContent parsedContent = parseAllParamsMapResourceWithDefaults(baseParamsMapContent, addedParamsMapContent);
      String baseSchemaHash = parseSchemaHash(baseParamsMapContent);
      if (!isAdded) {
        parsedContent.mSchemaHash = baseSchemaHash;
        return Pair.create(parsedContent, Boolean.TRUE);
      }
      String addedSchemaHash = parseSchemaHash(addedParamsMapContent);
      String baseXorSchema = "";
      int baseXorIdx = baseSchemaHash.indexOf(58);
      if (baseXorIdx != -1) {
        baseXorSchema = baseSchemaHash.substring(baseXorIdx + 1);
        baseSchemaHash = baseSchemaHash.substring(0, baseXorIdx);
      }
      if (!baseXorSchema.isEmpty()) {
        BigInteger bi = new BigInteger(baseXorSchema, 16);
        bi = bi.xor(new BigInteger(addedSchemaHash, 16));
        addedSchemaHash = bi.toString(16);
        int padForLengthIfNeeded = addedSchemaHash.length() < 32 ? 32 - addedSchemaHash.length() : 0; // left-pad to 32 hex digits
        StringBuffer padding = new StringBuffer();
        for (int i = 0; i < padForLengthIfNeeded; ++i) {
          padding.append("0");
        }
        addedSchemaHash = padding.append(addedSchemaHash).toString();
      }
      addedSchemaHash = baseSchemaHash + ":" + addedSchemaHash;
      parsedContent.mSchemaHash = addedSchemaHash;
      return Pair.create(parsedContent, Boolean.TRUE);
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(context, e);
      ParsedContent ret = getFailedParsedContent();
      if (isAdded) {
        BLog.e(TAG, "failed to parse and merge base and added params maps");
        try {
          ParsedContent parsedContent = parseAllParamsMapResourceWithDefaults(baseParamsMapContent, "");
          parsedContent.mSchemaHash = parseSchemaHash(baseParamsMapContent);
          ret = parsedContent;
          return Pair.create(ret, Boolean.FALSE);
        } catch (Exception ex) {
          DeviceConfigTelemetryLogger.logInternalError(context, ex);
          BLog.e(TAG, "failed to parse just base params map");
          return Pair.create(ret, Boolean.FALSE);
        }
      } else {
        BLog.e(TAG, "failed to parse base params map");
        return Pair.create(ret, Boolean.FALSE);
      }
    }
  }

  public static boolean replacedParamName(String str) {
    if (!str.isEmpty()) {
      if (str.startsWith("_")) {
        for (char c : str.substring(1).toCharArray()) {
          if (!Character.isDigit(c)) {
            return false;
          }
        }
      } else {
        for (char c2 : str.substring(0).toCharArray()) {
          if (!Character.isDigit(c2)) {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }

  public static boolean replacedConfigName(String str) {
    if (!str.isEmpty()) {
      if (str.startsWith("_")) {
        for (char c : str.substring(1).toCharArray()) {
          if (!Character.isDigit(c)) {
            return false;
          }
        }
      } else {
        for (char c2 : str.substring(0).toCharArray()) {
          if (!Character.isDigit(c2)) {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }

  public static boolean isAddedParamsMapV2Empty(String content) {
    if (!content.isEmpty()) {
      byte[] contentBytes = content.getBytes();
      ParamsMapHeader headerInfo = getHeaderInfoFromParamsMap(contentBytes);
      if (
        headerInfo.version != 2 ||
        headerInfo.v2HasNames
      ) {
        return false;
      }
    }
    /* Empty content or a v2 list without names counts as empty */
    return true;
  }

  public static ParamsMap loadParamsMap(Context context, MobileConfigBaseClient baseClient, IDeviceConfigOtaHelper otahelper) {
    Map<String, ParamsMapEntry> paramsMapEntries = null;
    Map<String, Object> paramsDefaults = new HashMap<String, Object>();
    Map<String, Object> addedParamsDefaults = new HashMap<String, Object>();
    Map<String, String> addedParamDefaultStrings = new HashMap();

    String schemaHash = UNKNOWN_PARAMS_MAP_VERSION;
    byte[] baseContent = null;
    byte[] addedContent = null;
    boolean overallParseSuccess = false;

    try {
      String baseParamsMapContent = getParamsMapContent(baseClient);
      if (baseParamsMapContent == null) {
        throw new RuntimeException("Failed to load params map");
      }
      baseContent = baseParamsMapContent.getBytes();
      String addedParamsMapContent = otahelper.getAddedParamsMapContent(context);
      if (isAddedParamsMapV2Empty(addedParamsMapContent)) {
        addedParamsMapContent = "";
      }
      if (!addedParamsMapContent.isEmpty()) {
        addedContent = addedParamsMapContent.getBytes();
      }
      DeviceConfigTelemetryLogger.sOtaVersion = otahelper.getOtaVersion(context);
      Pair<ParsedContent, Boolean> parseResult = tryParseAndMergeParamsMaps(context, baseParamsMapContent, addedParamsMapContent);
      ParsedContent mParsedContent = parseResult.first;
      overallParseSuccess = parseResult.second.booleanValue();
      paramsMapEntries = getMapToMapFromArray(mParsedContent.mParamsList);
      addedParamDefaultStrings = mParsedContent.mDefaults;
      schemaHash = mParsedContent.mSchemaHash;
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(context, e);
      schemaHash = UNKNOWN_PARAMS_MAP_VERSION;
    }

    if (paramsMapEntries == null) {
      paramsMapEntries = new HashMap<String, ParamsMapEntry>();
    }

    Map<String, Set<String>> paramNamesByConfigLookup = buildParamNamesByConfigLookup(paramsMapEntries);
    // Reads the defaults file from the app assets.
    fillParamsDefaults(context, paramsMapEntries, paramsDefaults);
    fillAddedParamsDefaults(context, paramsMapEntries, addedParamsDefaults, addedParamDefaultStrings);

    return new ParamsMap(schemaHash, paramsMapEntries, paramNamesByConfigLookup, paramsDefaults, addedParamsDefaults, baseContent, addedContent, overallParseSuccess);
  }
}
