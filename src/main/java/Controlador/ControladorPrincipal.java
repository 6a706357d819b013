/*
 * Mediates between the Swing window, the add-currency form and ModeloLogica in a currency
 * converter. actionPerformed dispatches on the button text to a conversion, to opening the form or
 * to saving a new currency. focusGained records which of the two text fields was focused last, and
 * ProcesarDatos uses that to pick the conversion direction. Each numeric entry is checked by
 * ComprobarDouble before it is parsed. The currency list is fetched through RecibirMonedas, which
 * must run before a conversion.
 */
package Controlador;

import Modelo.ModeloLogica;
import Modelo.MonedaVO;

import Vista.VistaFormulario;
import Vista.VistaPrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class ControladorPrincipal extends FocusAdapter implements ActionListener{

    //Atributos
    private VistaPrincipal vista;
    private VistaFormulario formulario;
    private ModeloLogica modelo;
    private ArrayList<MonedaVO> monedas;
    private String nombreboton;
    /**
     * Holds "euro" or "moneda" and is set only in focusGained, so a conversion needs one of the
     * fields to have gained focus first.
     */
    private String foco;
    
    public ControladorPrincipal(VistaPrincipal vista,ModeloLogica modelo) {
        this.vista = vista;
        this.modelo = modelo;
    }
    
     public ArrayList<MonedaVO> RecibirMonedas(){
         monedas = modelo.ObtenerListaMonedas();
         return monedas;
     }
     
     @Override
    public void focusGained(FocusEvent e) {
        // The source is matched by hash code against the euro field, and any other focused
        // component counts as the other currency.
        if(vista.Codigoeuro() == e.getSource().hashCode()){
            foco = "euro";
        }else{
            foco = "moneda";
        }
    }
     @Override
    public void actionPerformed(ActionEvent ae) {
        nombreboton = ae.getActionCommand();
        switch(nombreboton){
            case "Realizar conversión":
                ProcesarDatos();
            break;
            case "Añadir moneda":
                AbrirFormulario();
            break;
            case "Guardar moneda":
                GuardarMoneda();
            break;
        } 
    }
     
    public void AbrirFormulario(){
        formulario = new VistaFormulario(this);
        formulario.setVisible(true);
    }  
    
    //Guarda la moneda del formulario; con datos no válidos no guarda y el formulario sigue abierto
    public void GuardarMoneda(){
        String nombre = formulario.Nombre();
        String multiplicador = formulario.Multiplicador();
        
        // The name must not be blank and the multiplier uses the same limits as the conversion
        // input, so "1.25" passes while "0" is rejected.
        if(!nombre.isBlank() && ComprobarDouble(multiplicador,0,999999999,10,100)){
            if(modelo.AñadirMoneda(new MonedaVO(nombre, Float.parseFloat(multiplicador)))){
                vista.IniciarJList();
                formulario.dispose();
            }
        }else{
            System.out.println("error moneda nueva");
        }
    }
    
    public void ProcesarDatos(){
        float multiplicador = 0;        
        String euro = vista.Euros();
        String moneda = vista.OtraMoneda();
        
        // Keeps the multiplier of the last entry whose name matches the selection, and it stays 0
        // when no name matches.
        for(int i = 0; i < monedas.size(); i++){
            if(monedas.get(i).getNombre().equals(vista.MonedaSeleccionada())){
                multiplicador=monedas.get(i).getMultiplicador();
                System.out.println(""+multiplicador);
            }                        
        }
        
        if(foco.equals("euro")){
           
            // Euros must be above 0 and at most 999999999, with up to 10 decimals and 100 characters.
            if(ComprobarDouble(euro,0,999999999,10,100)){
                modelo.ConvertirEuros(Float.parseFloat(euro), multiplicador);
            }else{
                System.out.println("error euro");
            }
        }else{
            
            if(ComprobarDouble(moneda,0,999999999,10,100)){
                modelo.EurosConvertidos(Float.parseFloat(moneda), multiplicador);
            }else{
                System.out.println("error moneda");
            }
        }
        
    }
    
    /**
     * Splits n on dots into whole and decimal parts, so "12.345" gives decimals "345" of length 3,
     * within 10, and 12.345 lies in (0, 999999999], which makes it valid. The minimum is exclusive
     * and the maximum inclusive, and text that Double cannot parse returns false.
     */
    public static boolean ComprobarDouble(String n,float valorminimo,float valormaximo,int numerodecimales,int longitudmax){
        
        boolean valido = true;       
        String entero = "";
        // Stays "0" when n has no dot, which counts as one decimal digit.
        String decimales = "0";
        
        try{
            //Comprobamos si es un numero
            double numero = Double.parseDouble(n);
            StringTokenizer tokens = new StringTokenizer(n,".");
            int tok = 0;
            while(tokens.hasMoreTokens()){
                if(++tok == 1){
                    entero = tokens.nextToken();
                    System.out.println("parte entera "+entero);
                }else{
                    decimales = tokens.nextToken();
                    System.out.println("decimales "+decimales);
                }
            }

            valido = numero > valorminimo && numero <= valormaximo && n.length() <= longitudmax && decimales.length() <= numerodecimales;
                                        
            System.out.println(""+valido);            
            
            return valido;
        }catch(NumberFormatException e){
            System.out.println("El error es: "+e.getMessage());
            return false;
        }
        
    }
}
